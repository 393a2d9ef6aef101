/*
 * Builds a single Retrofit ApiService on a plain OkHttp client with the RxJava2 call adapter, so
 * calls return Observables; the lazy companion instance is created on first use and then shared by
 * every caller.
 */
package com.xhx.basemodle.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiRetrofit private constructor() {
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl("http://tuku-wap.m.jia.com/")
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    companion object {
        private val instance by lazy { ApiRetrofit() }

        /**
         * Every caller passes false; all share one instance.
         */
        fun getInstance(flag: Boolean): ApiRetrofit = instance
    }
}
