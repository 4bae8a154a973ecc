/*
 * Stand-in for a sound card, for machines with none (a developer's or CI's, under Xvfb). Registered
 * through META-INF/services, it offers one mixer whose Clip takes open, start, stop and close and
 * discards the sound. It lies on the test classpath, which the README's commands use.
 */
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {
    static final Mixer.Info INFO = new Mixer.Info("Silent mixer", "stubs", "Discards all sound", "1") {};
    static final Line.Info CLIP = new Line.Info(Clip.class);

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { INFO };
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        return (Mixer) line(Mixer.class);
    }

    /** A mixer or a clip: it answers what it is and whether it is open, and does nothing else. */
    static Object line(Class<?> type) {
        boolean[] open = { false };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            switch (method.getName()) {
            case "getMixerInfo": return INFO;
            case "getLineInfo": return type == Clip.class ? CLIP : new Line.Info(Mixer.class);
            case "getSourceLineInfo": return args == null || CLIP.matches((Line.Info) args[0]) ? new Line.Info[] { CLIP } : new Line.Info[0];
            case "isLineSupported": return CLIP.matches((Line.Info) args[0]);
            case "getLine": return line(Clip.class);
            case "open": open[0] = true; return null;
            case "close": open[0] = false; return null;
            case "isOpen": return open[0];
            case "toString": return INFO.getName() + " " + type.getSimpleName();
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            return r.isArray() ? Array.newInstance(r.getComponentType(), 0) : null;
        });
    }
}
