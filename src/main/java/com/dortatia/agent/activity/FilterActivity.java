/*
 * Lets a user choose listing filters (bedroom and bathroom ranges, new or resale, and property
 * kinds) and returns them to the caller as a list of FilterItemBean. The shared state is
 * filterItemBeans. It is read from the launching intent's FILTER_DATA extra, or starts empty, and
 * is edited by the seek bar and tile listeners. Each listener removes the entry of its own type
 * code before it adds a new one. Once the extras are read, getCountryData sends a request, and
 * only a response with code 100 leads updateUI to copy the list into the widgets; any other
 * outcome shows an error panel that retries when tapped. Confirm sends the list back with
 * RESULT_OK, and reset swaps in a fresh empty list.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.FilterItemBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ConvertUtils;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.RangeSeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FilterActivity extends BaseActivity {


  /**
   * The same key carries the incoming list on the launch intent and the edited list on the result
   * intent.
   */
  public static final String FILTER_DATA= "filterData";

  public static final int SELECT_FILTER_RESULT = 0x4315;

  @BindView(R.id.tv_bed_range_number) TextView tvBedRangeNumber;
  @BindView(R.id.seek_bar_bed) RangeSeekBar seekBarBed;
  @BindView(R.id.tv_bath_range_number) TextView tvBathRangeNumber;
  @BindView(R.id.seek_bar_bath) RangeSeekBar seekBarBath;
  @BindView(R.id.tv_new_houses) TextView tvNewHouses;
  @BindView(R.id.tv_resale_houses) TextView tvResaleHouses;
  @BindView(R.id.tv_single_villa) TextView tvSingleVilla;
  @BindView(R.id.tv_apartment) TextView tvApartment;
  @BindView(R.id.tv_terract_villas) TextView tvTerractVillas;
  @BindView(R.id.tv_land) TextView tvLand;
  @BindView(R.id.tv_commercial_estate) TextView tvCommercialEstate;
  @BindView(R.id.tv_reset) TextView tvReset;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.net_error_panel) View errorView;
  @BindView(R.id.loading_layout) View loadingView;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  /**
   * Stays false until either bar is first dragged, and nothing sets it back. Until then
   * onRangeChanged leaves the range labels alone, so labels set by code are not overwritten.
   */
  private boolean isStartTouch = false;
  /**
   * Type codes in use: 3 bedrooms, 4 bathrooms, 6 sell method, 7 to 11 property kinds. Range
   * entries keep their bounds in priceMin and priceMax.
   */
  private ArrayList<FilterItemBean> filterItemBeans;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_filter;
  }

  @Override
  protected void initTitle() {
    toolbarTitle.setText(getString(R.string.filter));
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // The listeners are attached before initSeekbar sets the bars to 0 to 10. Because isStartTouch
    // is still false at that point, any range callback fired by that setup is ignored.
    setSeekbarEvents();
    initSeekbar();
    setEvents();
    setIcon();
  }

  private void setSeekbarEvents() {
    seekBarBed.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
      @Override public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue,
          boolean isFromUser) {
        if (!isStartTouch) return;
        tvBedRangeNumber.setText(getString(R.string.range_format, ConvertUtils.formatToSepara(leftValue),ConvertUtils.formatToSepara(rightValue)));
      }

      @Override public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        isStartTouch = true;
      }

      // The entry is rebuilt only when the thumb is released, not while dragging. Bounds are
      // truncated to int, but the label text is formatted from the floats. For example, a range of
      // 2.7 to 5.0 stores min 2 and max 5. A full 0 to 10 range is still stored as a filter.
      @Override public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        float[] values = view.getCurrentRange();
        int min = (int) values[0];
        int max = (int) values[1];
        // type 3: bedroom range
        removeFilterItemBean(3);
        // Both ends at 0 means no bedroom filter: the old type 3 entry is already removed, the
        // label is blanked, and nothing is added.
        if(min == 0 && max == 0){
          tvBedRangeNumber.setText("");
          return;
        }
        filterItemBeans.add(new FilterItemBean(3,getString(R.string.range_format,ConvertUtils.formatToSepara(values[0]),ConvertUtils.formatToSepara(values[1])),min,max));
      }
    });
    seekBarBath.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
      @Override public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue,
          boolean isFromUser) {
        if (!isStartTouch) return;
        tvBathRangeNumber.setText(getString(R.string.range_format, ConvertUtils.formatToSepara(leftValue),ConvertUtils.formatToSepara(rightValue)));
      }

      @Override public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        isStartTouch = true;
      }

      // Mirrors the bedroom handler but uses type 4 and the bathroom label.
      @Override public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        float[] values = view.getCurrentRange();
        int min = (int) values[0];
        int max = (int) values[1];
        // type 4: bathroom range
        removeFilterItemBean(4);
        if(min == 0 && max == 0){
          tvBathRangeNumber.setText("");
          return;
        }
        filterItemBeans.add(new FilterItemBean(4,getString(R.string.range_format,ConvertUtils.formatToSepara(values[0]),ConvertUtils.formatToSepara(values[1])),min,max));
      }
    });
  }

  /**
   * Only moves both bars to 0 to 10 and writes matching labels; it does not touch filterItemBeans.
   */
  private void initSeekbar() {
    seekBarBed.setValue(0f, 10f);
    seekBarBath.setValue(0f, 10f);
    tvBedRangeNumber.setText(getString(R.string.range_format, ConvertUtils.formatToSepara(0f),ConvertUtils.formatToSepara(10f)));
    tvBathRangeNumber.setText(getString(R.string.range_format, ConvertUtils.formatToSepara(0f),ConvertUtils.formatToSepara(10f)));
  }

  /**
   * Each icon goes in the top slot, above the tile's text. The new and resale tiles use 50dp
   * icons, and the property kind tiles use 45dp.
   */
  private void setIcon() {
    Drawable drawableNewHouse = getResources().getDrawable(R.drawable.bg_selector_new_houses);
    drawableNewHouse.setBounds(0, 0, DisplayUtil.dip2px(50), DisplayUtil.dip2px(50));//必须设置图片大小，否则不显示
    tvNewHouses.setCompoundDrawables(null, drawableNewHouse,
        null, null);

    Drawable drawableResale = getResources().getDrawable(R.drawable.bg_selector_resale_houses);
    drawableResale.setBounds(0, 0, DisplayUtil.dip2px(50), DisplayUtil.dip2px(50));//必须设置图片大小，否则不显示
    tvResaleHouses.setCompoundDrawables(null, drawableResale,
        null, null);

    Drawable drawableSingleVilla = getResources().getDrawable(R.drawable.bg_selector_single_villa);
    drawableSingleVilla.setBounds(0, 0, DisplayUtil.dip2px(45), DisplayUtil.dip2px(45));//必须设置图片大小，否则不显示
    tvSingleVilla.setCompoundDrawables(null, drawableSingleVilla,
        null, null);

    Drawable drawableApartment = getResources().getDrawable(R.drawable.bg_selector_apartment);
    drawableApartment.setBounds(0, 0, DisplayUtil.dip2px(45), DisplayUtil.dip2px(45));//必须设置图片大小，否则不显示
    tvApartment.setCompoundDrawables(null, drawableApartment,
        null, null);

    Drawable drawableTerract = getResources().getDrawable(R.drawable.bg_selector_terract_villas);
    drawableTerract.setBounds(0, 0, DisplayUtil.dip2px(45), DisplayUtil.dip2px(45));//必须设置图片大小，否则不显示
    tvTerractVillas.setCompoundDrawables(null, drawableTerract,
        null, null);

    Drawable drawableLand = getResources().getDrawable(R.drawable.bg_selector_land);
    drawableLand.setBounds(0, 0, DisplayUtil.dip2px(45), DisplayUtil.dip2px(45));//必须设置图片大小，否则不显示
    tvLand.setCompoundDrawables(null, drawableLand,
        null, null);

    Drawable drawableCommercial = getResources().getDrawable(R.drawable.bg_selector_commercial_estate);
    drawableCommercial.setBounds(0, 0, DisplayUtil.dip2px(45), DisplayUtil.dip2px(45));//必须设置图片大小，否则不显示
    tvCommercialEstate.setCompoundDrawables(null, drawableCommercial,
        null, null);
  }


  private void setEvents() {
    // Tapping the error panel repeats the request with the same list, and on success the widgets
    // are filled from it.
    errorView.setOnClickListener(view -> {
      getCountryData();
    });
    tvConfirm.setOnClickListener(view -> onResult());
    tvReset.setOnClickListener(view -> initCondition());
    // type 6: sell method (1 = new, 2 = resale)
    tvNewHouses.setOnClickListener(view -> {
      removeFilterItemBean(6);
      if(tvNewHouses.isSelected()){
        tvNewHouses.setSelected(false);
      }else {
        filterItemBeans.add(new FilterItemBean(6,1,getString(R.string.new_houses)));
        tvNewHouses.setSelected(true);
        tvResaleHouses.setSelected(false);
      }
    });
    tvResaleHouses.setOnClickListener(view -> {
      removeFilterItemBean(6);
      if(tvResaleHouses.isSelected()){
        tvResaleHouses.setSelected(false);
      }else {
        filterItemBeans.add(new FilterItemBean(6,2,getString(R.string.resale_houses)));
        tvNewHouses.setSelected(false);
        tvResaleHouses.setSelected(true);
      }
    });
    // Each property kind is an independent toggle with its own type and value: 10→4 land, 11→5
    // commercial, 7→1 single villa, 8→2 apartment, 9→3 townhouse. The removeFilterItemBean call
    // already drops the entry, so a deselect leaves none of that type.
    tvLand.setOnClickListener(view -> {
      removeFilterItemBean(10);
      if(tvLand.isSelected()){
        tvLand.setSelected(false);
        filterItemBeans.remove(new FilterItemBean(10,4,getString(R.string.land)));
      }else {
        filterItemBeans.add(new FilterItemBean(10,4,getString(R.string.land)));
        tvLand.setSelected(true);
      }
    });
    tvCommercialEstate.setOnClickListener(view -> {
      removeFilterItemBean(11);
      if(tvCommercialEstate.isSelected()){
        tvCommercialEstate.setSelected(false);
        filterItemBeans.remove(new FilterItemBean(11,5,getString(R.string.commercial_real_estate)));
      }else {
        filterItemBeans.add(new FilterItemBean(11,5,getString(R.string.commercial_real_estate)));
        tvCommercialEstate.setSelected(true);
      }
    });
    tvSingleVilla.setOnClickListener(view -> {
      removeFilterItemBean(7);
      if(tvSingleVilla.isSelected()){
        tvSingleVilla.setSelected(false);
        filterItemBeans.remove(new FilterItemBean(7,1,getString(R.string.single_family_villa)));
      }else {
        filterItemBeans.add(new FilterItemBean(7,1,getString(R.string.single_family_villa)));
        tvSingleVilla.setSelected(true);
      }
    });
    tvApartment.setOnClickListener(view -> {
      removeFilterItemBean(8);
      if(tvApartment.isSelected()){
        tvApartment.setSelected(false);
        filterItemBeans.remove(new FilterItemBean(8,2,getString(R.string.apartment)));
      }else {
        filterItemBeans.add(new FilterItemBean(8,2,getString(R.string.apartment)));
        tvApartment.setSelected(true);
      }
    });
    tvTerractVillas.setOnClickListener(view -> {
      removeFilterItemBean(9);
      if(tvTerractVillas.isSelected()){
        tvTerractVillas.setSelected(false);
        filterItemBeans.remove(new FilterItemBean(9,3,getString(R.string.townhouse)));
      }else {
        filterItemBeans.add(new FilterItemBean(9,3,getString(R.string.townhouse)));
        tvTerractVillas.setSelected(true);
      }
    });
  }

  /**
   * Shows the loading panel and sends the locale with the request. bindUntilEvent ends the stream
   * when the activity is destroyed. Only the response code is read. A null response is filtered
   * out, so neither callback runs and the panels stay as they were set here.
   */
  private void getCountryData() {
    loadingView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);
    mCSubscription.add(
        Factory.provideHttpService()
            .getSearchCondition(Utils.getLocal())
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .filter(filterBeanModelBase -> filterBeanModelBase != null)
            .subscribe(filterBeanModelBase -> {
              // Code 100 is the only success case. Any other code, like a thrown error, hides
              // loading and shows the retry panel.
              if(filterBeanModelBase.getCode()==100){
                updateUI();
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
              }else{
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
              }
            }, throwable -> {
              throwable.printStackTrace();
              loadingView.setVisibility(View.GONE);
              errorView.setVisibility(View.VISIBLE);
            }));
  }
  /**
   * Clears every tile, resets both bars and replaces the list rather than emptying it. It sends no
   * request and leaves isStartTouch unchanged.
   */
  private void initCondition(){
    initSeekbar();
    tvSingleVilla.setSelected(false);
    tvApartment.setSelected(false);
    tvTerractVillas.setSelected(false);
    tvLand.setSelected(false);
    tvCommercialEstate.setSelected(false);
    tvNewHouses.setSelected(false);
    tvResaleHouses.setSelected(false);
    filterItemBeans = new ArrayList<>();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    processExtraData();
  }

  /**
   * setIntent makes processExtraData read the new extras. initCondition runs first because
   * updateUI only ever selects tiles, so selections left from the old list would otherwise stay
   * on.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    initCondition();
    processExtraData();
  }

  private void processExtraData() {
    // A missing extra yields null, and openActivity never supplies one, so that path always starts
    // with an empty list.
    filterItemBeans = getIntent().getParcelableArrayListExtra(FILTER_DATA);
    if(filterItemBeans == null){
      filterItemBeans = new ArrayList<>();
    }
    getCountryData();
  }

  public static void openActivity(Context context) {
    Intent intent = new Intent(context,FilterActivity.class);
    context.startActivity(intent);
  }

  /**
   * Scans from the end and removes only the last entry of the given type, then stops; it does
   * nothing if no entry has that type.
   */
  private void removeFilterItemBean(int type) {
    for (int i=filterItemBeans.size()-1;i>=0;--i){
      if(filterItemBeans.get(i).getType() == type){
        filterItemBeans.remove(i);
        return;
      }
    }
  }

  /**
   * Returns the first entry of the given type, or null if none matches.
   */
  private FilterItemBean getFilterItemBean(int type) {
    FilterItemBean result;
    for (int i=0;i<filterItemBeans.size();++i){
      result = filterItemBeans.get(i);
      if(result.getType()==type) return result;
    }
    return null;
  }

  private void onResult() {
    // Logs an analytics event whose category is the runtime class's simple name before the list is
    // returned.
    mTracker.send(
        new HitBuilders.EventBuilder()
            .setCategory(getClass().getSimpleName())
            .setAction("Change Filter")
            .build());
    Intent intent = new Intent();
    intent.putParcelableArrayListExtra(FILTER_DATA,filterItemBeans);
    setResult(RESULT_OK,intent);
    finish();
  }

  /**
   * Copies the list into the widgets. Types 3 and 4 restore their label text and bar bounds. Type
   * 6 selects new for value 1 or resale for value 2, and ignores any other value. Types 7 to 11
   * select their tile. Unknown types are skipped, and nothing is ever unselected.
   */
  private void updateUI() {
    FilterItemBean item;
    for (int i=0;i<filterItemBeans.size();++i){
      item = filterItemBeans.get(i);
      switch (item.getType()){
        case 3:{
          tvBedRangeNumber.setText(item.getContent());
          seekBarBed.setValue(item.getPriceMin(),item.getPriceMax());
        }
        break;
        case 4:{
          tvBathRangeNumber.setText(item.getContent());
          seekBarBath.setValue(item.getPriceMin(),item.getPriceMax());
        }
        break;
        case 6:{
          switch (item.getValue()){
            case 1:
              tvNewHouses.setSelected(true);
              break;
            case 2:
              tvResaleHouses.setSelected(true);
              break;
          }
        }
        break;
        case 7:
          tvSingleVilla.setSelected(true);
          break;
        case 8:
          tvApartment.setSelected(true);
          break;
        case 9:
          tvTerractVillas.setSelected(true);
          break;
        case 10:
          tvLand.setSelected(true);
          break;
        case 11:
          tvCommercialEstate.setSelected(true);
          break;
      }
    }
  }
}
