/*
 * Shows a project's introduction tab. initData reads the project id from the arguments and
 * requests the project detail off the main thread. When a reply has code 100 and non-null data,
 * the fragment stores it and calls bindData, which fills four sections: the introduction text,
 * base info, units and similar listings. Each section with no data is hidden. initRecyclerView
 * runs first, from initView, so every list has a layout manager before an adapter is set; the
 * click handler opens fuller pages using the stored id or bean.
 */
package com.dortatia.agent.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.FloorPlanActivity;
import com.dortatia.agent.activity.ProjectDetailsActivity;
import com.dortatia.agent.activity.ProjectFeatureActivity;
import com.dortatia.agent.adapter.HouseBaseInfoAdapter;
import com.dortatia.agent.adapter.HouseLikeAdapter;
import com.dortatia.agent.adapter.HouseUnitAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.HouseIntroduceBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HouseDetailIntroduceFragment extends BaseFragment {
    @BindView(R.id.rv_feature)
    RecyclerView rvFeature;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.tv_feature)
    TextView tv_feature;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.ll_feature)
    LinearLayout ll_feature;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, which nulls every bound
     * view field, and releasing it a second time throws.
     */
    Unbinder unbinder;
    /**
     * Set from the arguments in initData. If no arguments were set it stays null and is passed as
     * is to the request and to the detail screens.
     */
    private String id;
    /**
     * Latest accepted reply, kept so the introduction click can pass its text on. It is null until
     * the first reply with code 100 and data.
     */
    private HouseIntroduceBean bean;

    public static HouseDetailIntroduceFragment newInstance(String id) {
        HouseDetailIntroduceFragment f = new HouseDetailIntroduceFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString in initData, which works
        // because the stored object is a String.
        bundle.putSerializable("id", id);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    /**
     * Features scroll vertically, recommendations and units scroll sideways, and base info is a
     * two-column vertical grid.
     */
    private void initRecyclerView (){
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager3= new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        GridLayoutManager layoutManager4= new GridLayoutManager(getContext(),2);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);

        rvFeature.setLayoutManager(layoutManager1);
        rvRecommend.setLayoutManager(layoutManager2);
        rvUnit.setLayoutManager(layoutManager3);
        rvInfo.setLayoutManager(layoutManager4);

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // The request runs on the io scheduler and ends at the fragment's DESTROY event. The reply
        // is delivered on the main thread so bindData can touch views, and null replies are
        // dropped before the consumer.
        mCSubscription.add(Factory.provideHttpService().getProjectDetail(id, Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<HouseIntroduceBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(new Consumer<ModelBase<HouseIntroduceBean>> () {
                               @Override
                               public void accept(ModelBase<HouseIntroduceBean> modelBase) {
                                   // Any other code, or null data, leaves the previous bean and
                                   // views untouched.
                                   if (modelBase.getCode().intValue() == 100) {
                                       // An exception thrown while binding is printed here; it
                                       // never reaches the error consumer, which only prints
                                       // failures of the request stream itself.
                                       try {
                                           if (modelBase.getData() != null) {
                                               bean = modelBase.getData();
                                               bindData();
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
                           }
                        , Throwable::printStackTrace));

    }

    private void bindData() {
        if (bean == null)
            return;
        // Every section follows one rule: it is shown with fresh content when its data is present
        // and set to GONE otherwise, so a later reply can hide a section shown earlier.
        if (!TextUtils.isEmpty(bean.getIntroduce())) {
            tv_feature.setText(bean.getIntroduce());
            ll_feature.setVisibility(View.VISIBLE);
        }else
            ll_feature.setVisibility(View.GONE);
        if (bean.getFirst_base_info() != null && bean.getFirst_base_info().size() > 0) {
            HouseBaseInfoAdapter infoAdapter = new HouseBaseInfoAdapter(bean.getFirst_base_info());
            rvInfo.setAdapter(infoAdapter);
            ll_info.setVisibility(View.VISIBLE);
        }else
            ll_info.setVisibility(View.GONE);
        if (bean.getRooms() != null && bean.getRooms().size() > 0) {
            // The unit adapter also receives the project id taken from the bean, not the
            // fragment's id field.
            HouseUnitAdapter unitAdapter = new HouseUnitAdapter(bean.getId(),bean.getRooms());
            rvUnit.setAdapter(unitAdapter);
            // The count is wrapped in brackets, so three rooms show "(3)".
            tvUnitNum.setText("(" + bean.getRooms().size() + ")");
            ll_unit.setVisibility(View.VISIBLE);
        }else
            ll_unit.setVisibility(View.GONE);
        if (bean.getHouse_like() != null && bean.getHouse_like().size() > 0) {
            HouseLikeAdapter likeAdapter = new HouseLikeAdapter(bean.getHouse_like());
            rvRecommend.setAdapter(likeAdapter);
            ll_recommend.setVisibility(View.VISIBLE);
        }else
            ll_recommend.setVisibility(View.GONE);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the click handler to the view built by the base class.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnClick({R.id.rl_more_introduce, R.id.rl_more_info, R.id.rl_more_unit})
    public void onViewClicked(View view) {
        // The introduction page needs the loaded bean and is skipped while it is null. The info
        // and floor-plan pages need only the id, so they open even before data arrives.
        switch (view.getId()) {
            case R.id.rl_more_introduce:
                if (bean !=null)
                    ProjectFeatureActivity.open(getContext(),bean.getIntroduce());
                break;
            case R.id.rl_more_info:
                ProjectDetailsActivity.openActivity(getContext(),id);
                break;
            case R.id.rl_more_unit:
                FloorPlanActivity.openActivity(getContext(),id);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_detail_introduce;
    }
}
