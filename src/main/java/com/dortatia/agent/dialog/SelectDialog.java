/*
 * Generic bottom-sheet single-choice list of SelectBean entries, with three ways to open it:
 * plain, with a row to scroll to, or with a curr string that makes rows show symbols instead of
 * names. All three put their options in the arguments. parseBundle reads the list, position and
 * curr; initObjects picks the adapter from curr and scrolls; initData loads the list; and
 * setListener wires taps, so the adapter must exist before data and listeners are attached. A tap
 * flags only that row, reports the bean and dismisses.
 */
package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择弹框
 */
public class SelectDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "SelectCountryDialog";
    public static final String COUNTRY_DATA = "countryData";

    private ImageView ivClose;
    private RecyclerView recyclerView;

    private SelectAdapter selectCountryDialogAdapter;
    private ArrayList<SelectBean> beans;
    private OnSelectedListener listener;
    /**
     * Row to scroll to when the list opens; 0 unless a position was passed.
     */
    private int postion = 0;
    /**
     * Null unless the curr overload was used; a non-empty value selects the symbol-showing
     * adapter.
     */
    private String curr;

    public SelectDialog() {
    }

    public static SelectDialog newInstance(ArrayList<SelectBean> data) {
        SelectDialog fragment = new SelectDialog();
        Bundle args = new Bundle();
        // Stored explicitly, so the scroll target is row 0, the same value getInt returns for a
        // missing key.
        args.putInt("position", 0);
        args.putSerializable(COUNTRY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectDialog newInstance(ArrayList<SelectBean> data, int position) {
        SelectDialog fragment = new SelectDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable(COUNTRY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectDialog newInstance(ArrayList<SelectBean> data, String curr) {
        SelectDialog fragment = new SelectDialog();
        Bundle args = new Bundle();
        // No position is stored here, so parseBundle reads 0 and the list opens at the top.
        args.putString("curr", curr);
        args.putSerializable(COUNTRY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogCommonStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogGravity(Gravity.BOTTOM);
        setDialogSizePercent(1.f);
        setCancelable(true);
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        beans = (ArrayList<SelectBean>) bundle.getSerializable(COUNTRY_DATA);
        // Bundle.getInt returns 0 and getString returns null for keys that were never put, which
        // covers the overloads that skip one of them.
        postion = bundle.getInt("position");
        curr = bundle.getString("curr");
    }

    @Override
    protected void findViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(getResources().getString(R.string.please_select));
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
        List<SelectBean> beans = adapter.getData();
        // Flags only the tapped index, so a previous choice is cleared before the listener sees
        // the new one.
        for (int i = 0; i < beans.size(); i++) {
            if (i == position) {
                beans.get(i).setSelected(true);
            } else {
                beans.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // The listener receives the tapped SelectBean; with no listener the tap only updates
            // flags and closes.
            listener.onSelected((SelectBean) adapter.getItem(position));
        }
        dismiss();
    }

    private void initAdapter() {
        selectCountryDialogAdapter = null;
        // Only a non-empty curr is passed on; null or empty gives the name/type labels.
        if (curr != null && !TextUtils.isEmpty(curr)) {
            selectCountryDialogAdapter = new SelectAdapter(R.layout.item_select_country_dialog, curr);
        } else {
            selectCountryDialogAdapter = new SelectAdapter(R.layout.item_select_country_dialog);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(selectCountryDialogAdapter);
        // Called here, before initData loads the rows, with the position from the arguments; e.g.
        // newInstance(data, 5) asks to show row 5.
        recyclerView.scrollToPosition(postion);
    }

    private void updateUI() {
        selectCountryDialogAdapter.setNewData(beans);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(SelectBean country);
    }
}
