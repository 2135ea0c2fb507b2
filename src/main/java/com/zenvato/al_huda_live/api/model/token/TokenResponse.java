/*
 * Holds the string Moshi reads from the JSON body's token key.
 */
package com.zenvato.al_huda_live.api.model.token;

import com.squareup.moshi.Json;

public class TokenResponse {
    @Json(name = "token")
    public String token;
}
