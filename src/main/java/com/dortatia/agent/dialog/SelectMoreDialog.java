/*
 * Bottom-sheet multi-select list of SelectBean entries confirmed with a commit button. The list
 * and a scroll row come in through the arguments as in the single-choice dialogs. Each row tap
 * toggles that bean's flag and records or drops its index in selectBeanMore. Only the commit
 * button hands that index list to the listener and dismisses, so cancelling the dialog reports
 * nothing.
 */
package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择弹框
 */
public class SelectMoreDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "SelectCountryDialog";
    public static final String COUNTRY_DATA = "countryData";

    private TextView tvCommit;
    private RecyclerView recyclerView;

    private SelectMoreAdapter selectCountryDialogAdapter;
    /**
     * The initializer is replaced in parseBundle by whatever the arguments hold.
     */
    private ArrayList<SelectBean> beans = new ArrayList<>();
    private OnSelectedListener listener;
    private int postion = 0;

    /**
     * Indices toggled on during this dialog, in the order they were tapped; e.g. tapping rows 3,
     * 1, then 3 again leaves [1].
     */
    private ArrayList<Integer> selectBeanMore = new ArrayList<>();

    /**
     * Same list the adapter holds, refreshed on each tap.
     */
    private List<SelectBean> data;

    public SelectMoreDialog() {
    }

    public static SelectMoreDialog newInstance(ArrayList<SelectBean> data) {
        SelectMoreDialog fragment = new SelectMoreDialog();
        Bundle args = new Bundle();
        args.putInt("position", 0);
        args.putSerializable(COUNTRY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectMoreDialog newInstance(ArrayList<SelectBean> data, int position) {
        SelectMoreDialog fragment = new SelectMoreDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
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
        postion = bundle.getInt("position");
    }

    @Override
    protected void findViews() {
        tvCommit = (TextView) findViewById(R.id.tv_commit);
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
        // No close icon is wired here; the dialog closes through commit or by being cancelled.
        tvCommit.setOnClickListener(this);
        selectCountryDialogAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_more;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (listener != null) {
                    // The field itself is passed, not a copy. A commit with nothing toggled passes
                    // an empty list.
                    listener.onSelected(selectBeanMore);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        data = adapter.getData();
        // Flips the flag; the index list is then updated from the new value after the rows are
        // redrawn.
        if (data.get(position).isSelected()){
            data.get(position).setSelected(false);
        }else {
            data.get(position).setSelected(true);
        }
        adapter.notifyDataSetChanged();
        if (data.get(position).isSelected()){
            // Rows that were already selected when the dialog opened are not in the list. Tapping
            // one deselects it, and removing an absent value leaves the list unchanged.
            selectBeanMore.add(position);
        }else {
            // remove the deselected position itself, not the entry at that index
            selectBeanMore.remove(Integer.valueOf(position));
        }
    }

    private void initAdapter() {
        selectCountryDialogAdapter = new SelectMoreAdapter(R.layout.item_select_more_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(selectCountryDialogAdapter);
        // Opens at the row from the arguments, 0 when none was given.
        recyclerView.scrollToPosition(postion);
    }

    private void updateUI() {
        selectCountryDialogAdapter.setNewData(beans);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        /**
         * Receives row indices into the list the dialog was opened with, not the beans themselves.
         */
        void onSelected(ArrayList<Integer> selectBeanMore);
    }
}
