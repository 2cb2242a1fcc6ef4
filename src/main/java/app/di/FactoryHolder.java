/*
 * Retained graph node that passes the base component to RetainedGraph, keeps it in base as well,
 * and builds provider once from a fresh RetainedLifecycleImpl.
 */
package app.di;

public final class FactoryHolder extends app.graph.RetainedGraph implements
        components.GeneratedComponent,
        builders.RetainedEntryPoint,
        builders.LifecycleEntryPoint {
    public final AppComponent2 base;
    public final dagger.internal.c provider;
    public final FactoryHolder self = this;

    public FactoryHolder(AppComponent2 platformAppModule) {
        super(platformAppModule);
        this.base = platformAppModule;
        provider = dagger.internal.a_2.a(new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl());
    }
}
