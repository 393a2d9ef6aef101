package com.xhx.basemodle.http

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    /**
     * POSTs the JSON body to the full url and hands back the raw reply.
     */
    @POST
    fun getFengGe(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>
}
