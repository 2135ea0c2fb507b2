// Stands for com.squareup.moshi.adapters.Rfc3339DateJsonAdapter (moshi-adapters), which is final: a z
// (JsonAdapter) that hands on to the real one.
package b.d.a.a;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

public final class b_2 extends b.d.a.z<Date> {
    public b_2() {
        super(new Rfc3339DateJsonAdapter());
    }
}
