/*
 * Bottom-anchored dialog that lets the user pick a country and then a city from a list of country
 * beans, and reports the choice as id strings plus a display name. newInstance stores the list in
 * the arguments and parseBundle reads it back. initAdapter needs that list and the two list views
 * from findViews to be set first. It builds the left column with an extra "unlimited" row at index
 * 0, and a right column backed by secondList, which is refilled in place whenever a different
 * country is tapped. A city tap turns the selected rows into ids and a name, and handleResult or a
 * direct listener call reports them and closes the dialog.
 */
package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.RegionCityAdapter;
import com.dortatia.agent.adapter.RegionCountryAdapter;
import com.dortatia.agent.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区
 */

public class SelectRegionDialog extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Argument key for the country list; newInstance and parseBundle spell the same string out
     * literally, so a change here must be made there too.
     */
    public static final String COUNTRY_DATA = "countryData";
    private ImageView ivClose;
    public static final String TAG = "SelectRegionDialog";
    private OnSelectedListener listener;
    /**
     * Country list from the arguments; row i of the country column maps to beans.get(i - 1),
     * because row 0 is the "unlimited" placeholder.
     */
    private ArrayList<SearchBean.CountryBean> beans;
    private ListView recycler_view_country;
    private ListView recycler_view_city;

    /**
     * Read from the "position" argument, which newInstance does not put, so Bundle.getInt leaves
     * it at 0.
     */
    private int postion = 0;
    private RegionCountryAdapter countryAdapter;
    private RegionCityAdapter cityAdapter;
    /**
     * Country column rows: the "unlimited" placeholder with id 0, followed by a copy of each bean.
     */
    private List<SearchBean.CountryBean> firstList;
    /**
     * City column rows, handed to cityAdapter at construction; updateSecondListView mutates this
     * same list and then notifies the adapter, so it must not be reassigned.
     */
    private List<SearchBean.CountryBean.CityBean> secondList;

    /**
     * The list goes in as a Serializable argument, so it is still there when the fragment is
     * re-created.
     */
    public static SelectRegionDialog newInstance(ArrayList<SearchBean.CountryBean> countryBean) {
        SelectRegionDialog fragment = new SelectRegionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("countryData", countryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onStart.
        setStyle(STYLE_NO_TITLE, R.style.DialogCommonStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window placement is applied in onStart, once the dialog and its window exist.
        setDialogGravity(Gravity.BOTTOM);
        setDialogSizePercent(1f);
        setCancelable(true);
    }


    @Override
    protected void parseBundle(Bundle bundle) {
        // Precondition: the dialog must be built through newInstance; without the list, beans is
        // null and the loop in initAdapter throws.
        beans = (ArrayList<SearchBean.CountryBean>) bundle.getSerializable("countryData");
        postion = bundle.getInt("position");
    }

    @Override
    protected void findViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        recycler_view_country = (ListView) findViewById(R.id.recycler_view_country);
        recycler_view_city = (ListView) findViewById(R.id.recycler_view_city);
        ((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.please_select));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initObjects() {
        initAdapter();
    }

    @Override
    protected void initData() {
        updateUI();
    }

    @Override
    protected void setListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * Builds both columns and their click handlers; must run after parseBundle and findViews,
     * since it reads beans and both list views.
     */
    private void initAdapter() {
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();

        // The initial city column holds one "global" row with id 0, so it shows something before
        // any country is tapped.
        SearchBean.CountryBean.CityBean phCityBean = new SearchBean.CountryBean.CityBean(0,
                getResources().getString(R.string.global));
        secondList.add(phCityBean);
        // The placeholder country has id 0 and uses secondList itself as its city list.
        SearchBean.CountryBean phCounBean = new SearchBean.CountryBean(0,
                getResources().getString(R.string.unlimited), secondList);
        firstList.add(phCounBean);
        // Each copy keeps the bean's id, name and city list reference, shifted down one row behind
        // the placeholder.
        for (int i = 0; i < beans.size(); i++) {
            SearchBean.CountryBean bean = new SearchBean.CountryBean(beans.get(i).getId(),
                    beans.get(i).getName(), beans.get(i).getCity());
            firstList.add(bean);
        }
        countryAdapter = new RegionCountryAdapter(getContext(), firstList);
        recycler_view_country.setAdapter(countryAdapter);

        cityAdapter = new RegionCityAdapter(getContext(), secondList);
        recycler_view_city.setAdapter(cityAdapter);

        recycler_view_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // City rows for the tapped country: a header row with id -1 ("global" for row 0,
                // "whole country" otherwise), then that country's cities. Example: tapping row 3
                // appends the cities of beans.get(2).
                List<SearchBean.CountryBean.CityBean> bean = new ArrayList<>();
                if (position == 0) {
                    SearchBean.CountryBean.CityBean cityBean = new SearchBean.CountryBean.CityBean(-1,
                            getResources().getString(R.string.global));
                    bean.add(cityBean);
                } else {
                    SearchBean.CountryBean.CityBean cityBean = new SearchBean.CountryBean.CityBean(-1,
                            getResources().getString(R.string.whole_country));
                    bean.add(cityBean);
                }
                // position 0 is the "unlimited" entry, so countries are shifted by one
                if(position != 0 && beans.get(position-1).getCity() != null) {
                    bean.addAll(beans.get(position-1).getCity());
                }
                if(bean.size() == 0) {
                    int id1 = firstList.get(position-1).getId();
                    String name = firstList.get(position-1).getName();
                    handleResult(id1,-1,name);
                } else {
                    RegionCountryAdapter adapter = (RegionCountryAdapter) parent.getAdapter();
                    // Only a change of country moves the highlight and refills the city column;
                    // tapping the selected country again does nothing.
                    if (adapter.getSelectedPosition() != position) {
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                        updateSecondListView(bean, cityAdapter);

                    }
                }
            }
        });
        recycler_view_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the highlighted country row back into an index in beans; -1 means the
                // "unlimited" row.
                int country_selectedPosition = countryAdapter.getSelectedPosition() - 1;
                if(country_selectedPosition != -1) {
                    int country_id = -1;
                    if(beans.get(country_selectedPosition) != null) {
                        country_id = beans.get(country_selectedPosition).getId();
                    }

                    // City row 0 is the header, so city_id stays -1 and the result carries no
                    // city.
                    int city_id = -1;
                    if(position != 0) {
                        // For row n > 0 the id comes from city n - 1 of the selected country; if
                        // that lookup throws, the id is read from row n of secondList instead.
                        try {
                            if (beans.get(country_selectedPosition).getCity().get(position) != null) {
                                city_id = beans.get(country_selectedPosition).getCity().get(position-1).getId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            city_id = secondList.get(position).getId();
                        }
                    }

                    String name = null;
                    try {
                        // For the header row this reads index -1 and throws, so the country's own
                        // name is used. Example: the header of country 12 named "X" reports (12,
                        // -1, "X"), which becomes ("12", "", "X").
                        name = beans.get(country_selectedPosition).getCity().get(position-1).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        name = beans.get(country_selectedPosition).getName();
                    }
                    cityAdapter.setSelectedPosition(position, name);
                    cityAdapter.notifyDataSetChanged();
                    handleResult(country_id, city_id, name);
                } else {
                    // The "unlimited" branch reports empty ids and the localized "global" text
                    // directly, bypassing handleResult.
                    String localString = getContext().getResources().getString(R.string.global);
                    if (listener != null) {
                        listener.onSelected("","",localString);
                    }
                    dismiss();
                }
            }
        });
    }

    public interface OnSelectedListener {
        /**
         * Ids arrive as decimal strings, or "" when no specific country or city was chosen.
         */
        public void onSelected(String countrysId, String cityId, String address);
    }


    /**
     * The listener is a plain field and is not saved in the arguments, so it has to be set again
     * on every new instance.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private void updateSecondListView(List<SearchBean.CountryBean.CityBean> test, RegionCityAdapter adapter) {
        // Clearing and refilling in place keeps cityAdapter pointing at the same list object.
        secondList.clear();
        secondList.addAll(test);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps ids -1 and 0 (the header and placeholder rows) to "" and an empty or "unlimited" name
     * to "", then reports and closes. Example: (12, -1, "X") gives ("12", "", "X"). A dialog
     * restored without its listener only closes.
     */
    private void handleResult(int countryId, int cityId, String name) {

        String conutry = "";
        String city = "";
        String address = "";

        if (TextUtils.isEmpty(name) || getResources().getString(R.string.unlimited).equals(name)) {
                address = "";
        } else {
            address = name;
        }

        if (countryId == -1 || countryId == 0 ) {
            conutry = "";
        } else {
            conutry = countryId +"";
        }

        if (cityId == -1 || cityId == 0) {
            city = "";
        } else {
            city = cityId +"";
        }

        if (listener != null) {
            listener.onSelected(conutry, city,address);
        }
        dismiss();
    }

    private void updateUI() {
    }

    @Override
    protected int getLayoutRes() {
        // This layout must supply iv_close, tv_title and both list views looked up in findViews.
        return R.layout.dialog_select_region;
    }


}
