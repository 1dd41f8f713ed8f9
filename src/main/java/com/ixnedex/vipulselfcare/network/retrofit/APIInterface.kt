/*
 * Declares the Retrofit endpoint that posts a QuerySubmit body and expects a QuerySubmit back.
 */
package com.ixnedex.vipulselfcare.network.retrofit

import com.ixnedex.vipulselfcare.models.QuerySubmit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface APIInterface {

    @POST("/API/Vipul/Selfcare/SubmitQueryReply")
    fun submitQuery(@Body user: QuerySubmit): Call<QuerySubmit>
}
