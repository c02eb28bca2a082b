/*
 * Declares the Retrofit endpoints the app calls, each a path relative to the base URL set on the
 * Retrofit instance. Each method only builds a Call; nothing is sent until it is executed or
 * enqueued, and the response body is then parsed into the declared response type.
 */
package com.norverio.gitam.rest;

import com.norverio.gitam.models.ResAcademics;
import com.norverio.gitam.models.ResGetBatches;
import com.norverio.gitam.models.ResGetEvents;
import com.norverio.gitam.models.ResGetGallery;
import com.norverio.gitam.models.ResGetTrainings;
import com.norverio.gitam.models.Result;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("events.php?")
    Call<ResGetEvents> getEvents();

    @GET("gallery.php?")
    Call<ResGetGallery> getGallery();

    @GET("training.php?")
    Call<ResGetTrainings> getTrainings();

    @GET("batch.php?")
    Call<ResGetBatches> getBatches();

    /**
     * Form-encoded POST sending batch_id and semester as body fields, answered with the matching
     * academic entries.
     */
    @FormUrlEncoded
    @POST("academics.php?")
    Call<ResAcademics> getAcademics(
            @Field("batch_id") String batchId,
            @Field("semester") String semester
    );

    /**
     * Sends the four sign-up fields form-encoded; the reply is read into Result.
     */
    @FormUrlEncoded
    @POST("signup.php?")
    Call<Result> userSignUp(
            @Field("name") String name,
            @Field("rollno") String rollno,
            @Field("password") String password,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("login.php?")
    Call<Result> userLogin(
            @Field("rollno") String rollno,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("forgotPassword.php?")
    Call<Result> resetPassword(
            @Field("rollno") String rollno
    );
}
