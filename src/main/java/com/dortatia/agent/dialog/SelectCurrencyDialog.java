/*
 * Bottom-sheet single-choice list of currency entries (SettingInfoBean.CountryCoinBean). It
 * follows the same path as the country picker: the list arrives in the arguments under
 * COUNTRY_DATA, parseBundle reads it, initObjects builds the adapter on the RecyclerView from
 * findViews, initData loads the list and setListener wires the taps. A tap also stores the chosen
 * index in shared preferences under "coin" before marking the row selected, notifying the listener
 * and dismissing. It reuses the country dialog's layout and overrides its title text.
 */
package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SettingInfoBean;
import com.dortatia.agent.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：货币类型选择
 */
public class SelectCurrencyDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "SelectCountryDialog";
    /**
     * Same strings as the country dialog; COUNTRY_DATA is the key that newInstance and parseBundle
     * share.
     */
    public static final String COUNTRY_DATA = "countryData";

    private ImageView ivClose;
    private RecyclerView recyclerView;

    private SelectCurrencyDialogAdapter selectCountryDialogAdapter;
    private ArrayList<SettingInfoBean.CountryCoinBean> beans;
    private OnSelectedListener listener;

    public SelectCurrencyDialog() {
    }

    public static SelectCurrencyDialog newInstance(ArrayList<SettingInfoBean.CountryCoinBean> data) {
        SelectCurrencyDialog fragment = new SelectCurrencyDialog();
        Bundle args = new Bundle();
        args.putSerializable(COUNTRY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogCommonStyle);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        setDialogGravity(Gravity.BOTTOM);
        setDialogSizePercent(1.f);
        setCancelable(true);
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        beans = (ArrayList<SettingInfoBean.CountryCoinBean>) bundle.getSerializable(COUNTRY_DATA);
    }

    @Override
    protected void findViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        TextView textView= (TextView) findViewById(R.id.tv_title);
        // The shared layout is retitled here with the generic please_select string.
        textView.setText(getResources().getString(R.string.please_select));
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
        selectCountryDialogAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_select_country;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores a 1-based index as a string. The int addition runs before the string
        // concatenation, so position 2 becomes 3 and is saved as "3". It is written even when no
        // listener is set.
        SharedPreferencesUtil.putData("coin", position+1+"");
        List<SettingInfoBean.CountryCoinBean> beans = adapter.getData();
        // Leaves only the tapped row flagged, so at most one currency is shown selected.
        for (int i = 0; i < beans.size(); i++) {
            if (i == position) {
                beans.get(i).setSelected(true);
            } else {
                beans.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // Reported before dismiss, with the bean taken from the adapter's current list.
            listener.onSelected((SettingInfoBean.CountryCoinBean) adapter.getItem(position));
        }
        dismiss();
    }

    private void initAdapter() {
        selectCountryDialogAdapter = new SelectCurrencyDialogAdapter(R.layout.item_select_country_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(selectCountryDialogAdapter);

    }

    private void updateUI() {
        // Until this runs the adapter shows no rows; the list given here is the one onItemClick
        // later updates.
        selectCountryDialogAdapter.setNewData(beans);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(SettingInfoBean.CountryCoinBean country);
    }
}
