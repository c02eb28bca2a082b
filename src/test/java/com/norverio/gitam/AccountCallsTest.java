/*
 * Checks the three account calls of ApiInterface through the shared Retrofit client. Each call
 * runs synchronously against a canned reply. The test then compares the recorded request's method,
 * path and form body, and the parsed Result status.
 */
package com.norverio.gitam;

import static org.junit.Assert.assertEquals;

import com.norverio.gitam.models.Result;
import com.norverio.gitam.rest.ApiClient;
import com.norverio.gitam.rest.ApiInterface;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {

    /**
     * Gives the latest recorded request as "METHOD path body", for example "POST /login.php
     * rollno=R12&password=wrong".
     */
    private static String lastRequest() {
        RecordedRequest last = TestServer.REQUESTS.get(TestServer.REQUESTS.size() - 1);
        return last.getMethod() + " " + last.getRequestUrl().encodedPath() + " " + last.getBody().readUtf8();
    }

    @Test
    public void accountCallsPostTheirFieldsAndParseResult() throws Exception {
        TestServer.answer("/signup.php", "{\"status\":\"SUCCESS\"}");
        TestServer.answer("/login.php", "{\"status\":\"FAILURE\"}");
        TestServer.answer("/forgotPassword.php", "{\"status\":\"SUCCESS\"}");
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        Result signUp = api.userSignUp("Asha Rao", "R12", "pa ss", "asha@example.com").execute().body();
        // The form body is URL-encoded, so the space in "pa ss" becomes %20 and the @ of the email
        // becomes %40.
        assertEquals("POST /signup.php name=Asha%20Rao&rollno=R12&password=pa%20ss&email=asha%40example.com", lastRequest());
        assertEquals("SUCCESS", signUp.getStatus());

        Result login = api.userLogin("R12", "wrong").execute().body();
        assertEquals("POST /login.php rollno=R12&password=wrong", lastRequest());
        // FAILURE comes back as an ordinary status string; the call itself does not fail.
        assertEquals("FAILURE", login.getStatus());

        Result reset = api.resetPassword("R12").execute().body();
        assertEquals("POST /forgotPassword.php rollno=R12", lastRequest());
        assertEquals("SUCCESS", reset.getStatus());
    }
}
