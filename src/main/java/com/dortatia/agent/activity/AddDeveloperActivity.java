/*
 * Lets the user pick one developer name from a list and hands it back to the caller as a result.
 * launcherActivity starts the screen for a result, and initView fills the adapter. Tapping a row
 * updates select. The add row opens DeveloperActivity with REQUEST_CODE_DEVELOPER, and
 * onActivityResult appends the returned "name" and selects it. The save text calls forResult,
 * which returns the adapter item at select under "developer" with RESULT_OK and closes the screen.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.DeveloperAdapter;
import com.dortatia.agent.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddDeveloperActivity extends BaseActivity {


    /**
     * Request code for DeveloperActivity; onActivityResult only appends a name when a result comes
     * back with this code.
     */
    public static final int REQUEST_CODE_DEVELOPER = 0xb5;

    @BindView(R.id.re_new)
    RelativeLayout reNew;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Position of the chosen developer. The adapter checks row 0 until another row is tapped.
     */
    private int select;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_developer;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        vwLine.setVisibility(View.GONE);

        reNew.setOnClickListener(v -> {
            DeveloperActivity.launcherActivity(this, REQUEST_CODE_DEVELOPER );
        });
        tvSave.setOnClickListener(v -> forResult());
    }

    @Override
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The list starts with these two entries. A developer added on DeveloperActivity joins it.
        List<String> mList = new ArrayList<>();
        mList.add("sansari");
        mList.add("Origin");
        DeveloperAdapter adapter = new DeveloperAdapter(mList);
        recyclerView.setAdapter(adapter);
        // Keeps select and the adapter's checked row in step, and the full refresh redraws both
        // the old and the new checked row.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            select = position;
            adapter.setSelect(position);
            adapter.notifyDataSetChanged();
        });
    }


    @Override
    protected void initData() {

    }

    public static void launcherActivity(Activity activity, int requestCode){
        Intent intent = new Intent();
        intent.setClass(activity, AddDeveloperActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the adapter item at select, so with the starting list and no taps the caller receives
     * "sansari" under the "developer" key.
     */
    private void forResult(){
        Intent intent = new Intent();
        intent.putExtra("developer", ((DeveloperAdapter) recyclerView.getAdapter()).getItem(select));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new developer joins the list as the chosen one.
        if (requestCode == REQUEST_CODE_DEVELOPER && resultCode == RESULT_OK && data != null) {
            DeveloperAdapter adapter = (DeveloperAdapter) recyclerView.getAdapter();
            adapter.getData().add(data.getStringExtra("name"));
            // Index of the appended name: with the two starting entries a new name lands at index
            // 2, so select becomes 2 and forResult returns it.
            select = adapter.getData().size() - 1;
            adapter.setSelect(select);
            adapter.notifyDataSetChanged();
        }
    }
}
