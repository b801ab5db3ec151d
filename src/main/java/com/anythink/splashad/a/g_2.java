package com.anythink.splashad.a;

import com.anythink.core.common.i_2;

public final class g_2 extends i_2 {
    public b a;
    public int b;
}
