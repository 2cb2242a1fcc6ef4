/*
 * Builds an application-level component that keeps the base component and a FactoryHolder given at
 * construction, and exposes itself through the public self field. It implements several injector
 * and entry-point interfaces, none of whose members are declared here. Its one method,
 * createKeyMap, fills a builder with fixed string keys, each mapped to true, and wraps the built
 * map in a dagger.internal.b_2. Each call builds a new map from scratch.
 */
package app.di;

import com.google.common.collect.B0_2;
import com.google.common.collect.t_2;

public final class AppComponent implements entrypoints.HostEntryPoint,
                                           entrypoints.HostBuilderEntryPoint,
                                           builders.HostBuilder,
                                           components.GeneratedComponent,
                                           Ke.Injector,
                                           shell.Injector {
    /**
     * Set once in the constructor from the caller's argument; final, so it cannot be replaced
     * later.
     */
    public final FactoryHolder factoryHolder;
    /**
     * Points at this same instance, so callers can reach the component through a field as well as
     * by reference.
     */
    public final AppComponent self = this;
    /**
     * The base component passed in, stored unchanged.
     */
    public final AppComponent2 base;

    public AppComponent(AppComponent2 base, FactoryHolder fac) {
        this.base = base;
        factoryHolder = fac;
    }

    // Class-name keys, each mapped to true.
    public final dagger.internal.b_2 createKeyMap() {
        // The 68 passed here and to the MapBuilder below equals the number of put calls that
        // follow; change both together when a key is added or removed.
        t_2.b(68, "expectedSize");
        maps.MapBuilder tmpMap = new maps.MapBuilder(68);
        tmpMap.put("le.e", true);
        tmpMap.put("oe.g", true);
        tmpMap.put("cf.k", true);
        tmpMap.put("ff.k", true);
        tmpMap.put("cf.x", true);
        tmpMap.put("pe.d", true);
        tmpMap.put("qe.h", true);
        tmpMap.put("se.h", true);
        tmpMap.put("te.s", true);
        tmpMap.put("ve.j", true);
        tmpMap.put("ue.t", true);
        tmpMap.put("xe.m", true);
        tmpMap.put("ye.t", true);
        tmpMap.put("De.M", true);
        tmpMap.put("Ze.k", true);
        tmpMap.put("af.i", true);
        tmpMap.put("Fe.j", true);
        tmpMap.put("Ge.j", true);
        tmpMap.put("eg.A", true);
        tmpMap.put("Ke.D", true);
        tmpMap.put("Le.j", true);
        tmpMap.put("Me.k", true);
        tmpMap.put("Qe.m", true);
        tmpMap.put("Pe.d", true);
        tmpMap.put("Re.g", true);
        tmpMap.put("Se.C", true);
        tmpMap.put("of.f", true);
        tmpMap.put("pf.q", true);
        tmpMap.put("pf.D", true);
        tmpMap.put("pf.O", true);
        tmpMap.put("pf.Z", true);
        tmpMap.put("pf.g0", true);
        tmpMap.put("pf.m0", true);
        tmpMap.put("pf.w0", true);
        tmpMap.put("qf.q", true);
        tmpMap.put("nf.I", true);
        tmpMap.put("sf.j", true);
        tmpMap.put("fg.l", true);
        tmpMap.put("vf.f", true);
        tmpMap.put("wf.k", true);
        tmpMap.put("if.i", true);
        tmpMap.put("gf.N", true);
        tmpMap.put("yf.j", true);
        tmpMap.put("xf.C", true);
        tmpMap.put("Bf.o", true);
        tmpMap.put("uf.e", true);
        tmpMap.put("Ce.k", true);
        tmpMap.put("Ze.J", true);
        tmpMap.put("xf.P", true);
        tmpMap.put("Df.l", true);
        tmpMap.put("Cf.D", true);
        tmpMap.put("Gf.e", true);
        tmpMap.put("Hf.u", true);
        tmpMap.put("Qf.d", true);
        tmpMap.put("Rf.i", true);
        tmpMap.put("Sf.c", true);
        tmpMap.put("Ff.r", true);
        tmpMap.put("Uf.E", true);
        tmpMap.put("Vf.j", true);
        tmpMap.put("Vf.l", true);
        tmpMap.put("Xf.i", true);
        tmpMap.put("Zf.T", true);
        tmpMap.put("dg.o", true);
        tmpMap.put("eg.A0", true);
        tmpMap.put("bf.c", true);
        tmpMap.put("mf.p", true);
        tmpMap.put("hg.i", true);
        tmpMap.put("gg.E", true);
        // Turns the filled builder into a B0_2 map, the form the wrapper takes; tmpMap is not used
        // after this.
        B0_2 map = tmpMap.build();
        return new dagger.internal.b_2(map);
    }
}
