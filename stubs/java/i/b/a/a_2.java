// Stands for retrofit2.converter.moshi.MoshiConverterFactory: returns the real factory.
package i.b.a;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class a_2 {
    private a_2() {
    }

    /** create() */
    public static MoshiConverterFactory a() {
        return MoshiConverterFactory.create();
    }

    /** create(Moshi) */
    public static MoshiConverterFactory a(b.d.a.S moshi) {
        return MoshiConverterFactory.create(moshi.moshi);
    }
}
