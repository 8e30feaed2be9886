/*
 * Declares the photo upload as a multipart Call, and the save and the list lookups as RxJava
 * Observables of plain strings; each list call takes master_id plus the ids chosen at the levels
 * above it.
 */
package com.example.haritimageotag.Remote;

import com.example.haritimageotag.Model.tblJanAndolan2023;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The plantation server's calls. The lists come back as raw JSON, which the screen parses. */
public interface IMyAPI {
    /**
     * Returns no body, so a caller can learn only the HTTP status; the Error:404 case in
     * UploadTest relies on this.
     */
    @Multipart
    @POST("upload_jav2025")
    Call<Void> upload_jav2025(@Part MultipartBody.Part file);

    /**
     * The String answer arrives as raw text through the scalars converter, while the entry object
     * is written by Gson.
     */
    @POST("SaveJanAndolan2025")
    Observable<String> SaveJanAndolan2025(@Body tblJanAndolan2023 data);

    @GET("LoadTehsil")
    Observable<String> LoadTehsil(@Query("master_id") int master_id);

    @GET("LoadBlock")
    Observable<String> LoadBlock(@Query("master_id") int master_id, @Query("tehsil_id") int tehsil_id);

    @GET("LoadGP")
    Observable<String> LoadGP(@Query("master_id") int master_id, @Query("tehsil_id") int tehsil_id,
                              @Query("block_id") long block_id);

    /**
     * Takes a type string instead of tehsil and block ids, so towns skip those two levels.
     */
    @GET("LoadNagar")
    Observable<String> LoadNagar(@Query("master_id") int master_id, @Query("type") String type);
}
