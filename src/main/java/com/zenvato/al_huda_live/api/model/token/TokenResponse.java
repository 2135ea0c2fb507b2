package com.zenvato.al_huda_live.api.model.token;

import b.d.a.u;

public class TokenResponse {
    /**
     * Holds the value under the name "token".
     */
    @u(name = "token")
    public String token;
}
