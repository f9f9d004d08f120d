/*
 * Holds two LiveData of BranchModel, exposed read-only, that home screens set and their pages
 * observe. Each setter calls setValue, so it must run on the main thread; observers then get the
 * value, and an observer added later receives the latest one.
 */
package com.almedex.gezginfest.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.almedex.gezginfest.network.model.response.BranchModel;

/**
 * The branch that a home screen shows, for its pages to observe.
 */
public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<BranchModel> branchModel = new MutableLiveData<>();
    private final MutableLiveData<BranchModel> branchDetailModel = new MutableLiveData<>();

    public LiveData<BranchModel> getBranchModel() {
        return branchModel;
    }

    public LiveData<BranchModel> getBranchDetailModel() {
        return branchDetailModel;
    }

    public void setBranchModelValue(BranchModel branch) {
        branchModel.setValue(branch);
    }

    public void setBranchDetailModelValue(BranchModel branch) {
        branchDetailModel.setValue(branch);
    }
}
