/*
 * Holds only the base component it is given; the three interfaces it implements add no members
 * here.
 */
package app.di;

public final class ScopeHolder implements services.Injector,
                                          components.GeneratedComponent,
                                          common.Injector {
    public final AppComponent2 base;

    public ScopeHolder(AppComponent2 base) {
        this.base = base;
    }
}
