// Stands for com.squareup.moshi.Types.
package b.d.a;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ga {
    private ga() {
    }

    /** newParameterizedType */
    public static ParameterizedType a(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
