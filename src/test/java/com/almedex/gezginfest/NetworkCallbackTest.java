/*
 * Checks the order in which a NetworkCallback calls its hooks for a real branch detail request to
 * the test backend. Loading is shown and hidden before one outcome: success, error or connection
 * failure. Recorder appends each call to the shared calls buffer, and request clears the buffer,
 * enqueues and waits for an outcome word.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;

import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;

import org.junit.Test;

import retrofit2.Response;

public class NetworkCallbackTest extends AppTestCase {

    private final StringBuilder calls = new StringBuilder();

    /** Records the calls a request makes, in order (like the app's callbacks, it writes outside itself). */
    private class Recorder extends NetworkCallback<BranchDetailResponse> {

        @Override
        public void onSuccess(Response<BranchDetailResponse> response) {
            calls.append("success:").append(response.body().branchModel.name);
        }

        @Override
        public void onError(BaseResponse error, Response<BranchDetailResponse> response) {
            calls.append("error:").append(response.code()).append(' ').append(error.message);
        }

        @Override
        public void onConnectionFail() {
            calls.append("fail");
        }

        @Override
        public void showLoading() {
            calls.append("show,");
        }

        @Override
        public void hideLoading() {
            calls.append("hide,");
        }
    }

    private String request(int branchId) {
        calls.setLength(0);
        ServiceBuilder.getEndpoints().getBranchDetail(1, branchId).enqueue(new Recorder());
        // Polls because enqueue answers asynchronously. matches needs the whole buffer to fit,
        // hence the leading and trailing .*.
        waitUntil(() -> calls.toString().matches(".*(success|error|fail).*"));
        return calls.toString();
    }

    @Test
    public void answersReachSuccessOrErrorWithTheErrorBody() {
        assertEquals("show,hide,success:Gezgin Fest Bornova", request(2));
        // Branch 99 does not exist, so the backend answers 404 with a message body that onError
        // receives parsed into BaseResponse.
        assertEquals("show,hide,error:404 Şube bulunamadı", request(99));
    }

    @Test
    public void noServerIsAConnectionFailure() {
        backend.stop();
        assertEquals("show,hide,fail", request(1));
    }
}
