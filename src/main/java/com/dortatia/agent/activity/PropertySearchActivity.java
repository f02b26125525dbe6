/*
 * Runs a property search screen: a text box with live suggestions, a list of popular searches
 * fetched from the server, and a saved history of typed terms. Typing goes through
 * afterTextChanged, which shows the recent and popular cards for blank text, or hides them and
 * requests suggestions grouped into places, projects and schools. Keyboard submit, clearing the
 * box or a posted event appends the current text to recentlists, which is stored in shared
 * preferences under "searchdata". initData loads the history and the popular list, and its error
 * panel retries it. Tapping a popular or recent entry opens PropertyListActivity.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.PopularAdapter;
import com.dortatia.agent.adapter.RecentAdapter;
import com.dortatia.agent.adapter.SearchAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.SearchDataBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertySearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vw_line)
    View vw_line;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @BindView(R.id.cd_recent)
    CardView cdRecent;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.recycler_view_popular)
    RecyclerView recyclerViewPopular;
    @BindView(R.id.cd_popular)
    CardView cdPopular;
	@BindView(R.id.recycler_view_search)
	RecyclerView recyclerViewSearch;
	@BindView(R.id.img_del)
	ImageView img_del;
	@BindView(R.id.re_empty)
	RelativeLayout re_empty;
	@BindView(R.id.loading_layout)
	View loading_layout;
	@BindView(R.id.net_error_panel)
	View net_error_panel;
    /**
     * Holds the current keyword request so a newer keystroke can dispose it before its response
     * replaces the list.
     */
    Disposable observable;

	private RecentAdapter recentAdapter;
    private PopularAdapter popularAdapter;
	private SearchAdapter searchAdapter;
    /**
     * Sections shown in recyclerViewSearch; this list is cleared and refilled on each successful
     * response rather than recreated.
     */
    private List<SearchDataBean> mlists = new ArrayList<>();
    /**
     * Search history in the order terms were added, oldest first, with duplicates kept; initData
     * replaces it with the stored list.
     */
    private List<String> recentlists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_search;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.search);
        toolbar.setNavigationOnClickListener(view -> finish());
        vw_line.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
	    setEvents();
	    addListener();
	    watchSearch();
	    clearSearch();
    }

    public void watchSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch() {
		// Blank or whitespace-only text is not recorded, but the raw text, even if empty, is still
		// passed to PropertyListActivity below.
		if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
			recentlists.add(etSearch.getText().toString());
		}
		// Saving is skipped when the history is empty, so a cleared history is persisted only by
		// the tvRecent handler.
		if (!recentlists.isEmpty()) {
			SharedPreferencesUtil.putListData("searchdata", recentlists);
		}
		// Rebuilds the visible history so the new term appears first when the user returns to this
		// screen.
		setRecent();
		PropertyListActivity.openActivity(this, etSearch.getText().toString());
    }

	private void addListener() {
    	etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including a space, shows the delete icon and the suggestions
                // list; doDongtai then trims the text, so for "  " the cards come back and no
                // request is made.
                if (s.toString().length() > 0) {
                    img_del.setVisibility(View.VISIBLE);
					doDongtai(s.toString());
	                recyclerViewSearch.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.GONE);
	                recyclerViewSearch.setVisibility(View.GONE);
	                // An empty keyword makes the recent and popular cards reappear.
	                doDongtai("");
                }
            }
        });
	}

	private void clearSearch() {
		img_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text being cleared is recorded in the history before it is erased, under the
				// same blank rule as doSearch.
				if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
					recentlists.add(etSearch.getText().toString());
				}
				if (!recentlists.isEmpty()) {
					SharedPreferencesUtil.putListData("searchdata", recentlists);
				}
				re_empty.setVisibility(View.GONE);
				setRecent();
				cdPopular.setVisibility(View.VISIBLE);
				cdRecent.setVisibility(View.VISIBLE);
				// Setting empty text fires afterTextChanged, which hides the delete icon and the
				// suggestions list.
				etSearch.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The current focus or its window token can be null here, so both are checked
				// before the keyboard is hidden.
				if (imm.isActive() && getCurrentFocus() != null) {
					if (getCurrentFocus().getWindowToken() != null) {
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});
	}

	private void setRecent() {
		// Reverse a copy so the stored history keeps its order
		List<String> lists = new ArrayList<String>(recentlists);
		Collections.reverse(lists);
		// At most five terms are shown, newest first. For history a,b,c,d,e,f,g the copy reverses
		// to g,f,e,d,c,b,a, and the first five, g through c, are displayed.
		if (lists.size() > 5) {
			recentAdapter = new RecentAdapter(lists.subList(0, 5));

		} else {
			recentAdapter = new RecentAdapter(lists);
		}
		recyclerViewRecent.setAdapter(recentAdapter);
		// The position indexes the reversed copy, so a tapped row maps to the term displayed in
		// it.
		recentAdapter.setOnItemClickListener((helper, view, position) -> PropertyListActivity.openActivity(PropertySearchActivity.this, lists.get(position)));
	}

	private void doDongtai(String key_word) {
		// A keyword that is empty after trimming makes no request and restores the cards.
		if (key_word.trim().length() == 0) {
			re_empty.setVisibility(View.GONE);
			cdPopular.setVisibility(View.VISIBLE);
			cdRecent.setVisibility(View.VISIBLE);
		} else {
			cdPopular.setVisibility(View.GONE);
			cdRecent.setVisibility(View.GONE);

			// Disposing the previous request drops its pending result, so a slow response for an
			// earlier keyword cannot overwrite the suggestions for the newer one.
			if (observable != null) {
				observable.dispose();
				observable = null;
			}
			// The request runs on the io scheduler and the result arrives on the main thread. Null
			// responses are filtered out, and failures are only printed, which leaves the previous
			// suggestions shown.
			observable = Factory.provideHttpService().getSearchData(key_word, Utils.getLocal())
					.subscribeOn(Schedulers.io())
					.compose(this.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.filter(model -> model != null)
					.subscribe(model -> {
						// Code 100 counts as success; any other code shows the server message and
						// keeps the earlier suggestions.
						if (model.getCode() == 100 && model.getData() != null) {
							mlists.clear();
							// Each section has its own catch, so a missing string resource skips
							// only that section. Sections are added in the fixed order places,
							// projects, schools, and a null or empty group adds nothing.
							try {
								if (model.getData().getPlaces() != null && !model.getData().getPlaces().isEmpty()) {
									SearchDataBean bean = new SearchDataBean();
									bean.setName(getResources().getString(R.string.places));
									bean.setPlaces(model.getData().getPlaces());
									mlists.add(bean);
								}
							} catch (Resources.NotFoundException e) {
								e.printStackTrace();
							}

							try {
								if (model.getData().getProjects() != null && !model.getData().getProjects().isEmpty()) {
									SearchDataBean bean = new SearchDataBean();
									bean.setName(getResources().getString(R.string.projects));
									bean.setPlaces(model.getData().getProjects());
									mlists.add(bean);
								}
							} catch (Resources.NotFoundException e) {
								e.printStackTrace();
							}

							try {
								if (model.getData().getSchools() != null && !model.getData().getSchools().isEmpty()) {
									SearchDataBean bean = new SearchDataBean();
									bean.setName(getResources().getString(R.string.schools));
									bean.setPlaces(model.getData().getSchools());
									mlists.add(bean);
								}
							} catch (Resources.NotFoundException e) {
								e.printStackTrace();
							}

							LinearLayoutManager layoutManager = new LinearLayoutManager(this);
							recyclerViewSearch.setLayoutManager(layoutManager);
							recyclerViewSearch.setNestedScrollingEnabled(false);
							// A new layout manager and adapter are built for every response; the
							// adapter also receives the current text of the box.
							searchAdapter = new SearchAdapter(mlists, etSearch.getText().toString());
							recyclerViewSearch.setAdapter(searchAdapter);
						} else {
							ToastHelper.toast(model.getMsg());
						}
					}, Throwable::printStackTrace);
		}


    }

    private void setEvents() {
        // Tapping the error panel repeats the whole initial load.
        net_error_panel.setOnClickListener(view -> initData());
        tvRecent.setOnClickListener(view -> {
            // Reports the clear action to analytics, labelled with this activity's simple class
            // name.
            mTracker.send(new HitBuilders.EventBuilder().setCategory(this.getClass().getSimpleName()).setAction("Recent Click").build());
            recentlists.clear();
            recentAdapter.notifyDataSetChanged();
            cdRecent.setVisibility(View.GONE);
            // This write is unconditional, unlike the other save paths, so the empty history
            // replaces the stored one.
            SharedPreferencesUtil.putListData("searchdata", recentlists);
        });


    }

    @Override
    protected void initData() {
        // The loading layout stays visible until the popular request ends. Both response branches
        // and the error handler hide it, and any failure shows the retry panel.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        mCSubscription.add(
                Factory.provideHttpService()
                        .getHotSearch(Utils.getLocal())
                        .subscribeOn(Schedulers.io())
                        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(model -> model != null)
                        .subscribe(model -> {
                            if (model.getCode() == 100 && model.getData() != null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                recyclerViewPopular.setLayoutManager(layoutManager);
                                recyclerViewPopular.setNestedScrollingEnabled(false);
                                popularAdapter = new PopularAdapter(model.getData());
                                recyclerViewPopular.setAdapter(popularAdapter);
                                popularAdapter.setOnItemClickListener((helper, view, position) -> {
                                    // Types 1 and 2 both open the property list with the entry's
                                    // name, country id and city id; any other type does nothing on
                                    // tap.
                                    switch (model.getData().get(position).getType()) {
                                        case 1:
                                            PropertyListActivity.openActivity(this, model.getData().get(position).getName(), model.getData().get(position).getCountry_id(), model.getData().get(position).getCity_id());
                                            break;

                                        case 2:
                                            PropertyListActivity.openActivity(this, model.getData().get(position).getName(), model.getData().get(position).getCountry_id(), model.getData().get(position).getCity_id());
                                            break;
                                    }
                                });
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.GONE);
                            } else {
                                ToastHelper.toast(model.getMsg());
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        })
        );

        // The history is read from storage here without waiting for the popular request to finish.
        recentlists = SharedPreferencesUtil.getListData("searchdata", String.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewRecent.setLayoutManager(layoutManager);
        recyclerViewRecent.setNestedScrollingEnabled(false);
        recentAdapter = new RecentAdapter(recentlists);
        recyclerViewRecent.setAdapter(recentAdapter);
        // Unlike setRecent, this list is shown in stored order, oldest first, and the position
        // indexes recentlists directly.
        recentAdapter.setOnItemClickListener((helper, view, position) -> PropertyListActivity.openActivity(PropertySearchActivity.this, recentlists.get(position)));

        // The recent card is hidden when no terms have been saved.
        if (recentlists.isEmpty()) {
            cdRecent.setVisibility(View.GONE);
        } else {
            cdRecent.setVisibility(View.VISIBLE);
        }
    }

    public static void openActivity(Context context) {
	    // Launches this screen without extras.
	    context.startActivity(new Intent(context, PropertySearchActivity.class));
    }



    @Override
    protected void onPause() {
        super.onPause();
	    // Saves the history whenever the screen leaves the foreground; an empty list is never
	    // written here.
	    if (!recentlists.isEmpty()) {
			SharedPreferencesUtil.putListData("searchdata", recentlists);
		}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /**
     * Delivered on the main thread, so the text field can be read directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Unlike doSearch, the text is not checked for blanks here, so an empty term can be
        // recorded.
        if (event.getCode() == EventCodeConstant.SERACH_LIST_CLICK_EVENT) {
	        // This appends at the end, like the other save paths.
	        recentlists.add(etSearch.getText().toString());
	        if (!recentlists.isEmpty()) {
		        SharedPreferencesUtil.putListData("searchdata", recentlists);
	        }
        }
    }
}
