// Stands for retrofit2.converter.simplexml.SimpleXmlConverterFactory: returns the real factory.
package i.b.b;

import org.simpleframework.xml.Serializer;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class a_2 {
    private a_2() {
    }

    /** create(Serializer) */
    public static SimpleXmlConverterFactory a(Serializer serializer) {
        return SimpleXmlConverterFactory.create(serializer);
    }
}
