// Stands for ExoPlayer's audio.AudioAttributes (final in 2.14.2): holds the real value; a_2 = its Builder.
package b.c.a.a.b;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class d_2 {

    public final AudioAttributes attributes;

    d_2(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public static final class a_2 {
        private final AudioAttributes.Builder builder = new AudioAttributes.Builder();

        public a_2 a(int contentType) {
            builder.setContentType(contentType);
            return this;
        }

        public a_2 b(int usage) {
            builder.setUsage(usage);
            return this;
        }

        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
