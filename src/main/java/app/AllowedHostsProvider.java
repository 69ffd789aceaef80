package app;

import java.util.Set;
import java.util.function.Supplier;

/** The lowercase hosts whose pages open inside the app. */
public final class AllowedHostsProvider implements Supplier<Set<String>> {
    @Override
    public Set<String> get() {
        return Set.of("home.hub.example", "play.hub.example");
    }
}
