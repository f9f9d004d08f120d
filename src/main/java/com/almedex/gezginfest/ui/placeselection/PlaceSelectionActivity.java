/*
 * Builds a list of names parallel to the client's branch list, so a row position indexes both
 * lists. A tapped position is mapped back to its BranchModel and stored. getCallingActivity then
 * tells a for-result start from a plain one.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.BranchModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.util.ClientSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the branches of the client that the splash loaded. A tap stores the branch; started for a
 * result the screen then ends with RESULT_OK, otherwise it opens DashboardActivity.
 */
public class PlaceSelectionActivity extends BaseActivity {

    @BindView(R.id.lvPlaceSelection)
    ListView lvPlaceSelection;

    /**
     * Kept so that a clicked position can be turned back into its BranchModel, because the adapter
     * holds only the names.
     */
    private List<BranchModel> branches;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branches = ClientSettings.getInstance().getClient().branches;
        List<String> names = new ArrayList<>();
        // Names are added in branch order, so row i shows branches.get(i).name; an empty branch
        // list gives an empty list.
        for (BranchModel branch : branches) {
            names.add(branch.name);
        }
        lvPlaceSelection.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @OnItemClick(R.id.lvPlaceSelection)
    void onPlaceClicked(int position) {
        UserDefault.getInstance().setSelectedBranch(branches.get(position));
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case it returns to its caller; a plain start moves on to the dashboard instead.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, DashboardActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_selection;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
