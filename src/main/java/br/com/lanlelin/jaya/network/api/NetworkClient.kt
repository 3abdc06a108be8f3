package br.com.lanlelin.jaya.network.api

import com.squareup.moshi.Moshi
import logging.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Cria o Retrofit da API: cada requisição leva o userAgent no cabeçalho User-Agent, os corpos são
 * lidos e escritos pelo moshi dado e as chamadas devolvem tipos do RxJava 2. Com debug, cada
 * requisição vai para o log com o código da resposta.
 */
fun createNetworkClient(baseUrl: String, debug: Boolean, userAgent: String, moshi: Moshi): Retrofit {
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", userAgent)
                    .build()
            )
        }
        .apply {
            if (debug) {
                addInterceptor { chain ->
                    val request = chain.request()
                    val response = chain.proceed(request)
                    Logger.d("${request.method} ${request.url} -> ${response.code}")
                    response
                }
            }
        }
        .build()

    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
