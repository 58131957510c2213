/*
 * Builds and holds one set of providers for an owner; each is a SwitchingProvider given an id, the
 * value 2, the root component and this holder, and is stored after passing through
 * ProviderCache.cached. Ids 3, 7 and 8 are reached through DelegatingProvider fields that are
 * created before any switching provider and get their target only later, so those fields are
 * already non-null when providers receiving this holder are built. Because the holder is handed
 * out during its own constructor, fields assigned further down are still null at that moment.
 */
package unnamed;

public final class ProviderHolder {
   // Field names follow the binding id each switching provider is created with.
   public final ApiDescriptor owner;
   public final ValueProvider primaryProvider;
   public final ValueProvider secondaryProvider;
   public final ValueProvider tertiaryProvider;
   public final DelegatingProvider delegatingProvider3;
   public final DelegatingProvider delegatingProvider7;
   public final DelegatingProvider delegatingProvider8;
   public final ValueProvider provider9;
   public final ValueProvider provider10;
   public final ValueProvider provider11;
   public final ValueProvider provider6;
   public final ValueProvider provider5;
   public final ValueProvider provider13;
   public final ValueProvider provider14;
   public final ValueProvider provider12;
   public final ValueProvider provider15;
   public final ValueProvider provider17;
   public final ValueProvider provider16;
   public final ValueProvider provider0;

   public ProviderHolder(RootComponent providerSource, ApiDescriptor owner) {
      this.owner = owner;
      // The three named fields carry ids 2, 1 and 4; the numbered fields below carry the id in
      // their name.
      this.primaryProvider = ProviderCache.cached(new SwitchingProvider(2, 2, providerSource, this));
      this.secondaryProvider = ProviderCache.cached(new SwitchingProvider(1, 2, providerSource, this));
      this.tertiaryProvider = ProviderCache.cached(new SwitchingProvider(4, 2, providerSource, this));
      // Created before the first SwitchingProvider so the holder never exposes a null field here;
      // the target is attached by setDelegate below.
      this.delegatingProvider3 = new DelegatingProvider(12);
      this.delegatingProvider7 = new DelegatingProvider(12);
      this.delegatingProvider8 = new DelegatingProvider(12);
      this.provider9 = ProviderCache.cached(new SwitchingProvider(9, 2, providerSource, this));
      DelegatingProvider.setDelegate(this.delegatingProvider8, ProviderCache.cached(new SwitchingProvider(8, 2, providerSource, this)));
      DelegatingProvider.setDelegate(this.delegatingProvider7, ProviderCache.cached(new SwitchingProvider(7, 2, providerSource, this)));
      this.provider10 = ProviderCache.cached(new SwitchingProvider(10, 2, providerSource, this));
      this.provider11 = ProviderCache.cached(new SwitchingProvider(11, 2, providerSource, this));
      this.provider6 = ProviderCache.cached(new SwitchingProvider(6, 2, providerSource, this));
      this.provider5 = ProviderCache.cached(new SwitchingProvider(5, 2, providerSource, this));
      // Id 3 is attached only after the providers for 10, 11, 6 and 5 exist; moving this line
      // changes which fields are already set when that provider is built.
      DelegatingProvider.setDelegate(this.delegatingProvider3, ProviderCache.cached(new SwitchingProvider(3, 2, providerSource, this)));
      this.provider13 = ProviderCache.cached(new SwitchingProvider(13, 2, providerSource, this));
      this.provider14 = ProviderCache.cached(new SwitchingProvider(14, 2, providerSource, this));
      this.provider12 = ProviderCache.cached(new SwitchingProvider(12, 2, providerSource, this));
      this.provider15 = ProviderCache.cached(new SwitchingProvider(15, 2, providerSource, this));
      this.provider17 = ProviderCache.cached(new SwitchingProvider(17, 2, providerSource, this));
      this.provider16 = ProviderCache.cached(new SwitchingProvider(16, 2, providerSource, this));
      this.provider0 = ProviderCache.cached(new SwitchingProvider(0, 2, providerSource, this));
   }
}
