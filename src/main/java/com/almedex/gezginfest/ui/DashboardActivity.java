/*
 * Requests the detail of one branch and lists its events, each row showing the title and, on a
 * second line, the date. The events are kept in a list parallel to the adapter's rows, so the
 * position of a tapped row indexes the same event. BaseActivity's ButterKnife.bind attaches the
 * views and the item click through DashboardActivity_ViewBinding.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.BranchModel;
import com.almedex.gezginfest.network.model.response.EventModel;
import com.almedex.gezginfest.util.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Home of client type 1: the events of the selected place (the configured branch when none is
 * selected). A tap opens EventDetailActivity with that event.
 */
public class DashboardActivity extends BaseActivity {

    @BindView(R.id.tvDashboardBranchName)
    TextView tvDashboardBranchName;
    @BindView(R.id.lvDashboardEvents)
    ListView lvDashboardEvents;

    /**
     * Index i holds the event of row i; the list is refilled only from a successful reply.
     */
    private final List<EventModel> events = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BranchModel selectedBranch = UserDefault.getInstance().getSelectedBranch();
        // A stored branch with id 7 gives 7; with nothing stored, Constants.BranchId is used.
        int branchId = selectedBranch != null ? selectedBranch.id : Constants.BranchId;
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, branchId).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                BranchModel branch = response.body().branchModel;
                tvDashboardBranchName.setText(branch.name);
                // Cleared so the list holds exactly the rows of the adapter set below.
                events.clear();
                List<String> titles = new ArrayList<>();
                // The reply must carry an events list; an empty one leaves the list view empty.
                for (EventModel event : branch.events) {
                    events.add(event);
                    titles.add(event.title + "\n" + event.date);
                }
                // A new adapter each time; simple_list_item_1 rows are single TextViews, which
                // show the line break.
                lvDashboardEvents.setAdapter(new ArrayAdapter<>(DashboardActivity.this, android.R.layout.simple_list_item_1, titles));
            }

            // Errors and failed connections leave the name and the list empty.
            @Override
            public void onError(BaseResponse error, Response<BranchDetailResponse> response) {
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
    }

    @OnItemClick(R.id.lvDashboardEvents)
    void onEventClicked(int position) {
        // The event travels as a Serializable extra, tickets included, under
        // EventDetailActivity.EVENT.
        Intent intent = new Intent(this, EventDetailActivity.class);
        intent.putExtra(EventDetailActivity.EVENT, events.get(position));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
