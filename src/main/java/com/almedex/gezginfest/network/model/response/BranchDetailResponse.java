/*
 * Reply of getBranchDetail; Gson fills branchModel from the JSON key of that name.
 */
package com.almedex.gezginfest.network.model.response;

public class BranchDetailResponse {
    public BranchModel branchModel;
}
