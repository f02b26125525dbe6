/*
 * Bottom-sheet single-choice list of CountryIndexBean entries. The list travels through the
 * argument bundle under COUNTRY_DATA, is read in parseBundle and is handed to the adapter in
 * initData. The adapter itself is built in initObjects from the RecyclerView found in findViews,
 * and setListener needs that adapter, so these hooks only work in that order. A row tap marks that
 * row as the only selected one, reports it to the listener if one was set, and closes the dialog;
 * the close icon closes without reporting.
 */
package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择弹框
 */
public class SelectCountryDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "SelectCountryDialog";
    public static final String COUNTRY_DATA = "countryData";

    private ImageView ivClose;
    private RecyclerView recyclerView;

    private SelectCountryDialogAdapter selectCountryDialogAdapter;
    /**
     * Filled only from the arguments; null if the bundle lacks COUNTRY_DATA.
     */
    private ArrayList<CountryIndexBean> beans;
    /**
     * Optional; set it before a row is tapped, since with a null listener the choice is only
     * shown, not reported.
     */
    private OnSelectedListener listener;

    public SelectCountryDialog() {
    }

    public static SelectCountryDialog newInstance(ArrayList<CountryIndexBean> data) {
        SelectCountryDialog fragment = new SelectCountryDialog();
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
        beans = (ArrayList<CountryIndexBean>) bundle.getSerializable(COUNTRY_DATA);
    }

    @Override
    protected void findViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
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
        List<CountryIndexBean> beans = adapter.getData();
        // Clears every other flag so at most one bean stays selected; e.g. tapping row 2 of 4
        // leaves only index 2 true.
        for (int i = 0; i < beans.size(); i++) {
            if (i == position) {
                beans.get(i).setSelected(true);
            } else {
                beans.get(i).setSelected(false);
            }
        }
        // Rebinds all rows so the old highlight is removed as the new one is drawn.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // The listener gets the same bean whose flag was just set, and it runs before the
            // dialog is dismissed.
            listener.onSelected((CountryIndexBean) adapter.getItem(position));
        }
        dismiss();
    }

    private void initAdapter() {
        selectCountryDialogAdapter = new SelectCountryDialogAdapter(R.layout.item_select_country_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(selectCountryDialogAdapter);

    }

    private void updateUI() {
        // The selection flags in onItemClick are later written on the list passed here.
        selectCountryDialogAdapter.setNewData(beans);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(CountryIndexBean country);
    }
}
