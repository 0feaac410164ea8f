/*
 * Declares one POST call whose target comes entirely from the @Url argument; it sends the map as
 * the body with a JSON UTF-8 Content-Type header and returns a LuckyRequest of String.
 */
package com.belvitec.qjp.pelnovel.common.network.third

import com.belvitec.qjp.pelnovel.common.network.LuckyRequest
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiThirdService {

    @Headers(value = ["Content-Type: application/json;charset=utf-8"])
    @POST("")
    fun postBody(
        @Url url: String,
        @Body body: HashMap<String, Any>
    ): LuckyRequest<String>

}
