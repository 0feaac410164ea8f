/*
 * Retrofit interface that ApiManager instantiates; it declares no endpoints.
 */
package com.belvitec.qjp.pelnovel.common.network

interface ApiService {

}
