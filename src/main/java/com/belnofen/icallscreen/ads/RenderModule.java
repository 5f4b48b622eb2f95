/*
 * Builds a large, fixed graph of provider objects and keeps the results in public fields. The
 * constructor reads shared inputs from the Component and the ContextFactory it receives. It
 * creates each binding only after everything passed to it exists. It then groups related bindings
 * into ProviderList sets and ModuleMap tables, which feed aggregators, routers and pipelines that
 * all meet in adLoader. initDeferred then fills the non-final fields from values the constructor
 * already built. createSubcomponent hands this fully built instance, through self, to every new
 * RenderSubcomponent. Many bindings are wrapped with CachingProvider.of and shared by several
 * consumers, so one instance can feed a signal set, a renderer and a pipeline at once.
 */
package com.belnofen.icallscreen.ads;

import com.belnofen.icallscreen.config.RequestConfig;
import com.belnofen.icallscreen.tasks.AppSetIdStore;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class is final and every field is public, so code holding an instance can reach any binding
 * directly. Final fields are assigned in the constructor and non-final ones in initDeferred.
 */
public final class RenderModule extends BaseModule {
    /**
     * The fields from here through constantFactory20 are not final. They stay null until
     * initDeferred runs as the last step of the constructor.
     */
    public ScopedFactory moduleBinding13;
    public CachingProvider storageView6;
    public CachingProvider requestHook9;
    public CachingProvider eventHook20;
    public CachingProvider timerHook25;
    public Injector dependencyBinding;
    public ScopedFactory moduleBinding6;
    public ConstFactory moduleConstant;
    public CachingProvider pipelineHook17;
    public Injector sharedBinding5;
    public ScopedFactory moduleBinding12;
    public CachingProvider listenerSet12;
    public ScopedFactory moduleBinding0;
    public IdFactory defaultIds;
    public ScopedFactory moduleBinding3;
    public ScopedFactory moduleBinding8;
    public CachingProvider listenerSet7;
    public ConstFactory constantFactory22;
    public ConstFactory constantFactory20;
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when selfHolder wraps it and when createSubcomponent passes it on.
     */
    public final RenderModule self = this;
    /**
     * Java requires each of the final fields below to be assigned exactly once in the constructor,
     * so adding one means adding its assignment there as well.
     */
    public final Component eventFactoryD;
    public final ContextFactory eventFactoryE;
    public final CachingProvider contextClockBinding;
    public final SimpleFactory signalsProvider;
    public final SettingsStore settingsStore;
    public final CachingProvider baseConfig;
    public final CachingProvider configBinding;
    public final Holder eventManagerFactoryHolder;
    public final CachingProvider eventManagerBinding;
    public final CachingProvider eventHook17;
    public final ClientModule clientModule;
    public final CachingProvider eventFactoryH;
    public final CachingProvider clientBinding;
    public final CachingProvider clientTimerBinding;
    public final CachingProvider timerHook24;
    public final CachingProvider sharedCombiner;
    public final Injector sharedBinding1;
    public final ScopedFactory moduleBinding2;
    public final CachingProvider clientEventBinding;
    public final Injector clientEventHook;
    public final CachingProvider signalsSource;
    public final CachingProvider rendererProvider;
    public final CachingProvider signalMapHook;
    public final CachingProvider requestDefaults;
    public final RequestSource requestSource;
    public final CachingProvider eventFactoryC;
    public final CachingProvider removeTestEventListener;
    public final ListenerWrapper listenerWrapper;
    public final CachingProvider listenerBinding;
    public final CachingProvider eventListenerBinding;
    public final Combiner clientContextSignal;
    public final Binding contextSetSignal;
    public final Combiner sharedStateSignal;
    public final Binding listenerSignal;
    public final Binding contextSignal;
    public final Combiner contextInfoSignal;
    public final Binding contextSettingsSignal;
    public final Binding componentSignal;
    public final Binding contextExtrasSignal;
    public final Combiner componentQuerySignal;
    public final Injector executorSignal28;
    public final Binding contextStateSignal;
    public final Injector executorSignal27;
    public final Binding componentStateSignal;
    public final Combiner componentInfoSignal;
    public final Binding contextDetailsSignal;
    public final Binding trackerSignal;
    public final Binding clientFlagsSignal;
    public final Injector executorSignal26;
    public final Binding componentEventSignal;
    public final Binding clientSignal;
    public final Combiner clientStateSignal;
    public final Binding clientSettingsSignal;
    public final Combiner settingsSignal;
    public final Binding contextMetricsSignal;
    public final Binding contextConfigSignal;
    public final Combiner contextPropertiesSignal;
    public final CachingProvider storage;
    public final StorageReader storageReader;
    public final CompositeBinding storageSignal;
    public final Combiner clientStorageSignal;
    public final Injector defaultSetSignal;
    public final Injector clientTaskSignal;
    public final MultiBinding listenerContextSignal;
    public final SimpleFactory eventManagerSignal;
    public final ProviderPair clientClockSignal;
    public final CachingProvider sharedStateHook;
    public final TopicsApiClient topicsApiClient;
    public final CachingProvider requestTracker;
    public final CachingProvider clientRequestBinding;
    public final RequestPipeline requestPipeline;
    public final CachingProvider pipelineBinding;
    public final CachingProvider listenerHub;
    public final SignalCollector signalCollector;
    public final CommandRouter commandRouter;
    public final CachingProvider clientRegistration;
    public final CachingProvider responseParser;
    public final CachingProvider responseLoader;
    public final ThirdPartyRendererFactory thirdPartyRenderer;
    public final CachingProvider requestContext;
    public final RendererRouter rendererRouter;
    public final CachingProvider listenerSet13;
    public final Holder emptyHolder;
    public final NetworkConfig networkConfig;
    public final NetworkLoader networkLoader;
    public final CachingProvider adLoader;
    public final Injector sharedBinding2;
    public final ConstFactory constantFactory18;
    public final Projection storageView4;
    public final Injector sharedBinding0;
    public final ScopedFactory moduleBinding5;
    public final BindingAdapter defaultsHook;
    public final ClientSourceAccessor clientSourceAccessor;
    public final Projection storageView5;
    public final CachingProvider eventHook18;
    public final Injector sharedBinding7;
    public final ScopedFactory moduleBinding4;
    public final ScopedFactory moduleBinding10;
    public final Projection storageView3;
    public final CachingProvider eventHook16;
    public final Injector sharedBinding6;
    public final ScopedFactory moduleBinding1;
    public final ConstFactory constantFactory21;
    public final ConstFactory constantFactory23;

    /**
     * Statements are ordered so that every binding is built after the bindings passed to it.
     * Moving a statement above the one that creates its argument either fails to compile for
     * locals or hands null onward for fields. dependencies is only forwarded to initDeferred.
     * moduleMapBuilder, eventManagerFactory and eventTrackerFactory are each used once.
     */
    public RenderModule(
            Component eventFactoryD, Dependencies dependencies, ContextFactory eventFactoryE,
            ClientModuleSource clientModuleSource, ModuleMapBuilder moduleMapBuilder, AdRequestStore adRequestStore, EventManagerFactory eventManagerFactory, EventTrackerFactory eventTrackerFactory) {
        this.eventFactoryD = eventFactoryD;
        this.eventFactoryE = eventFactoryE;

        // context and clock are read from eventFactoryD once and reused by many bindings below.
        // The clock is read again later as storageClock.
        ContextProvider context = eventFactoryD.context;
        Clock clock = eventFactoryD.clock;
        // contextClockBinding is shared by signalsProvider, which joins the hub set, and by
        // storageSignal.
        this.contextClockBinding = CachingProvider.of(new Binding(context, clock, 18));

        this.signalsProvider = new SimpleFactory(contextClockBinding, 7);

        // The same settingsStore instance is passed to configBinding here and to requestPipeline
        // later.
        this.settingsStore = new SettingsStore(context);

        this.baseConfig = CachingProvider.of(Constants.BASE_CONFIG);

        ConstFactory configKey = Constants.CONFIG_KEY;
        // configBinding later feeds eventManagerBinding, signalBundle and firstPartyLoader, so all
        // three see one cached config.
        this.configBinding = CachingProvider.of(new ConfigFactory(
                context,
                settingsStore,
                eventFactoryD.settings,
                configKey,
                baseConfig, 4));

        // One Holder around eventManagerFactory is shared by eventManagerBinding and
        // eventManagerSignal, so both reach the same factory.
        this.eventManagerFactoryHolder = Holder.of(eventManagerFactory);

        // eventManagerBinding is the source of every BindingAdapter named eventHookN in this
        // class. Those adapters differ only in their trailing integer: 17 goes to the hub set, 19
        // to the storage set, 21 to the loader set, and 16, 18 and 20 become fields.
        this.eventManagerBinding = CachingProvider.of(new Combiner(configBinding, eventManagerFactoryHolder, 5));

        this.eventHook17 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 17));

        // clientModule wraps clientModuleSource once and is passed to many of the bindings below,
        // so they all share this one instance.
        this.clientModule = new ClientModule(clientModuleSource);

        this.eventFactoryH = CachingProvider.of(new Injector(clientModule, 15));

        ConstFactory signalSource = Defaults.SIGNAL_SOURCE;
        CachingProvider timers = eventFactoryD.timers;
        // clientBinding later feeds clientTimerBinding, signalSetBinding, storageSignal,
        // listenerContextSignal, signalCollector, firstPartyRenderer and rendererRouter.
        this.clientBinding = CachingProvider.of(new ClientAssembler(
                context,
                timers,
                clock,
                clientModule,
                eventFactoryH,
                signalSource,
                eventFactoryD.clientOptions, 1));

        // clientTimerBinding is the base of timerHook24 here, timerHook23 in the loader set and
        // timerHook25 in initDeferred.
        this.clientTimerBinding = CachingProvider.of(new Combiner(clientBinding, timers, 6));

        this.timerHook24 = CachingProvider.of(new BindingAdapter(clientTimerBinding, 24));

        // sharedCombiner is the base for every Injector named sharedBindingN and for
        // dependencyBinding. The constructor creates indices 0, 1, 2, 4, 6, 7 and 8, and
        // initDeferred adds 5.
        this.sharedCombiner = CachingProvider.of(new Combiner(eventFactoryD.sharedSource, eventFactoryD.sharedOptions, 8));

        this.sharedBinding1 = new Injector(sharedCombiner, 1);

        // moduleBinding2 is one of many ScopedFactory instances over eventFactoryE, each with its
        // own integer. This one is an optional member of the hub set.
        this.moduleBinding2 = new ScopedFactory(eventFactoryE, 2);

        // clientEventBinding pairs the event source with clientModule and eventFactoryH. Its
        // Injector with 11 joins the hub set, and its Injector with 10 joins the loader set.
        this.clientEventBinding = CachingProvider.of(new ProviderPair(
                eventFactoryD.eventSource,
                clientModule,
                eventFactoryH,
                18));

        this.clientEventHook = new Injector(clientEventBinding, 11);

        this.signalsSource = CachingProvider.of(Defaults.SIGNALS);

        this.rendererProvider = CachingProvider.of(Constants.RENDERER);

        // The linked map is sized for exactly the two entries put into it, SIGNALS and RENDERER.
        // Each value is read back from the field just assigned and passed through Checks.notNull
        // under the label "provider" before it is stored.
        AbstractMap signalMap = MapUtil.newLinkedMap(2);

        SignalType signalsKey = SignalType.SIGNALS;

        CachingProvider signalProvider = this.signalsSource;
        Checks.notNull(signalProvider, "provider");
        signalMap.put(signalsKey, signalProvider);

        SignalType rendererKey = SignalType.RENDERER;

        CachingProvider renderer = this.rendererProvider;
        Checks.notNull(renderer, "provider");
        signalMap.put(rendererKey, renderer);

        ModuleMap signalTypes = new ModuleMap(signalMap);

        // signalBundle pairs configBinding with the two-entry ModuleMap. The BindingAdapter around
        // it becomes signalMapHook, an optional member of the listener set.
        ProviderBundle signalBundle = new ProviderBundle(this.configBinding, signalTypes);

        signalMapHook = CachingProvider.of(new BindingAdapter(signalBundle, 22));

        // The two arguments to ProviderList.builder equal the number of add and addOptional calls
        // that follow, two and none here. Every builder in this class keeps that pairing, so
        // adjust the arguments whenever an entry is added or removed.
        AppSetIdStore signalSetBuilder = ProviderList.builder(2, 0);
        signalSetBuilder.add(Defaults.SIGNAL_SET_ENTRY);
        signalSetBuilder.add(Constants.SIGNAL_ENTRY);
        ProviderList signalSet = signalSetBuilder.build();

        // signalSetBinding combines clientBinding, the two-entry signalSet and the storage source.
        // The adapter around it, signalSetHook, is a required member of the listener set.
        CachingProvider signalSetBinding = CachingProvider.of(new ProviderPair(clientBinding, signalSet, eventFactoryD.storageSource, 17));

        CachingProvider signalSetHook = CachingProvider.of(new BindingAdapter(signalSetBinding, 27));

        // sharedBinding8 is used only as an optional entry of the listener set, so it stays a
        // local variable.
        Injector sharedBinding8 = new Injector(sharedCombiner, 8);

        requestDefaults = CachingProvider.of(Constants.REQUEST_DEFAULTS);

        // Each request source wraps the one before it: context, then requestInfo, then
        // requestOptions, then requestDefaults. requestSource is kept as a field because
        // PipelineFactory also takes it.
        RequestContextSource requestContextSource = new RequestContextSource(context);

        requestSource = new RequestSource(requestContextSource, eventFactoryD.requestInfo);

        RequestOptionsSource requestOptionsSource = new RequestOptionsSource(requestSource, eventFactoryD.requestOptions);

        RequestDefaultsSource requestDefaultsSource = new RequestDefaultsSource(requestDefaults, requestOptionsSource);

        CachingProvider requestHook = CachingProvider.of(new Injector(requestDefaultsSource, 18));

        // This listener set has two required entries, signalSetHook and requestHook, and two
        // optional ones, signalMapHook and sharedBinding8, which matches builder(2, 2).
        AppSetIdStore listenerSetBuilder = ProviderList.builder(2, 2);
        listenerSetBuilder.addOptional(signalMapHook);
        listenerSetBuilder.add(signalSetHook);
        listenerSetBuilder.addOptional(sharedBinding8);
        listenerSetBuilder.add(requestHook);

        ProviderList listenerSet = listenerSetBuilder.build();

        SignalSetSource signalSetSource = new SignalSetSource(listenerSet);

        CachingProvider executor = eventFactoryD.executor;
        // eventFactoryC binds the executor to a SignalSetSource over that set. It is later passed
        // to requestPipeline, thirdPartyRenderer, customRenderer, interstitialRenderer,
        // taskPipeline, jobPipeline, rendererRouter and adLoader.
        eventFactoryC = CachingProvider.of(new Binding(executor, signalSetSource, 19));

        // removeTestEventListener is a ClientBinding over clientModuleSource and context.
        // clientRegistration uses the same class with eventFactoryH and a different integer. This
        // provider feeds many of the listener, loader, renderer and network bindings below.
        removeTestEventListener = CachingProvider.of(new ClientBinding(clientModuleSource, context, 1));

        // listenerWrapper, listenerBinding and eventListenerBinding all derive from
        // removeTestEventListener, and all three are passed to requestPipeline.
        listenerWrapper = new ListenerWrapper(removeTestEventListener);

        listenerBinding = CachingProvider.of(new Combiner(removeTestEventListener, listenerWrapper, 14));

        eventListenerBinding = CachingProvider.of(new Combiner(eventFactoryC, removeTestEventListener, 13));

        // Each signal from here to contextPropertiesSignal pairs one source with the executor
        // through a Binding or a Combiner, each with its own integer. They are created in the same
        // order in which signalSourceBuilder later adds them.
        ClientContextSource clientContextSource = new ClientContextSource(eventFactoryD.clientContextInput, clientModule, context, eventFactoryD.componentInfo);
        clientContextSignal = new Combiner(clientContextSource, executor, 23);

        // sourceSet holds only signalSource. It feeds contextSetSignal here and defaultSetSignal
        // further down.
        AppSetIdStore sourceSetBuilder = ProviderList.builder(1, 0);
        sourceSetBuilder.add(signalSource);
        ProviderList sourceSet = sourceSetBuilder.build();
        contextSetSignal = new Binding(new ContextSetSource(context, sourceSet), executor, 9);

        // sharedState is reused by sharedStateHook and listenerFactory, so all three share one
        // cached provider.
        CachingProvider sharedState = eventFactoryD.sharedState;
        SharedStateSource sharedStateSource = new SharedStateSource(sharedState, eventFactoryD.sharedMetrics, eventFactoryD.sharedPolicy);
        sharedStateSignal = new Combiner(sharedStateSource, executor, 24);

        ListenerSource listenerSource = new ListenerSource(removeTestEventListener);
        listenerSignal = new Binding(listenerSource, executor, 3);

        ContextSource contextSource = new ContextSource(context);
        contextSignal = new Binding(contextSource, executor, 2);

        ContextInfoSource contextInfoSource = new ContextInfoSource(context);
        contextInfoSignal = new Combiner(contextInfoSource, executor, 28);

        SettingsProvider settings = eventFactoryD.settings;
        ContextSettingsSource contextSettingsSource = new ContextSettingsSource(context, settings, eventFactoryD.contextSettings);
        contextSettingsSignal = new Binding(contextSettingsSource, executor, 12);

        componentSignal = new Binding(eventFactoryD.clientContextInput, executor, 14);

        ContextExtrasSource contextExtrasSource = new ContextExtrasSource(context);
        contextExtrasSignal = new Binding(contextExtrasSource, executor, 15);

        componentQuerySignal = new Combiner(eventFactoryD.componentQuery, executor, 29);

        // executorSignal28, 27 and 26 are Injectors over the executor alone, without any source.
        // Only 26 is added to the signal list as optional.
        executorSignal28 = new Injector(executor, 28);

        ContextStateSource contextStateSource = new ContextStateSource(context, eventFactoryD.contextState);
        contextStateSignal = new Binding(contextStateSource, executor, 11);

        executorSignal27 = new Injector(executor, 27);

        componentStateSignal = new Binding(new ComponentStateSource(eventFactoryD.componentState), executor, 8);

        // componentInfo is read into a local because both componentInfoSignal and
        // componentInfoPair take it.
        CachingProvider componentInfo = eventFactoryD.componentInfo;
        componentInfoSignal = new Combiner(new ComponentInfoSource(componentInfo), executor, 26);

        contextDetailsSignal = new Binding(new ContextDetailsSource(context), executor, 13);

        // The tracker factory gets a fresh Holder that is used only by this signal.
        trackerSignal = new Binding(new TrackerSource(Holder.of(eventTrackerFactory)), executor, 0);

        clientFlagsSignal = new Binding(new ClientFlagsSource(eventFactoryD.clientFlags, clientModule, signalSource), executor, 1);

        executorSignal26 = new Injector(executor, 26);

        componentEventSignal = new Binding(new ComponentEventSource(eventFactoryD.eventSource), executor, 7);

        clientSignal = new Binding(new ClientSource(clientModule), executor, 5);

        clientStateSignal = new Combiner(new ClientStateSource(clientModule, eventFactoryD.clientState), executor, 22);

        clientSettingsSignal = new Binding(new ClientSettingsSource(context, clientModule, settings), executor, 10);

        settingsSignal = new Combiner(new SettingsSource(settings), executor, 27);

        contextMetricsSignal = new Binding(new ContextMetricsSource(context), executor, 4);

        contextConfigSignal = new Binding(new ContextConfigSource(context, eventFactoryD.contextConfig), executor, 6);

        contextPropertiesSignal = new Combiner(new ContextPropertiesSource(context), executor, 25);

        CachingProvider storageSource = eventFactoryD.storageSource;
        Clock storageClock = eventFactoryD.clock;
        // storageFactory pairs the storage source with the clock and clientModule, and storage
        // caches a StorageFactory over both. Every Projection named storageViewN is taken from
        // storage with its own integer, and storageReader is reused by responseLoader.
        CachingProvider storageFactory = CachingProvider.of(new ProviderPair(storageSource, storageClock, clientModule, 6));

        this.storage = CachingProvider.of(new StorageFactory(storageSource, storageFactory, 12));
        storageReader = new StorageReader(storage);
        // storageSignal takes nine inputs: context, storageReader, the storage index, storage,
        // contextClockBinding, clientModule, clientBinding, the storage tag and the storage limit.
        storageSignal = new CompositeBinding(context, storageReader, eventFactoryD.storageIndex, storage, contextClockBinding, clientModule, clientBinding, eventFactoryD.storageTag, eventFactoryD.storageLimit, 3);

        clientStorageSignal = new Combiner(storageSource, clientModule, 17);

        defaultSetSignal = new Injector(sourceSet, 24);

        clientTaskSignal = new Injector(new ClientSourceView(clientModuleSource), 29);

        listenerContextSignal = new MultiBinding(listenerWrapper, listenerBinding, context, clientBinding, 19);

        eventManagerSignal = new SimpleFactory(eventManagerFactoryHolder, 0);

        clientClockSignal = new ProviderPair(clientModule, settings, storageClock, 26);

        // contextMetrics is cached first and then paired with the executor. The pair joins the
        // signal list but is not kept as a field.
        CachingProvider contextMetrics = CachingProvider.of(new Combiner(eventFactoryD.contextMetrics, context, 12));

        Combiner contextMetricsBinding = new Combiner(contextMetrics, executor, 18);

        // sharedStateHook is shared by listenerFactory and the StateRelay used by the interstitial
        // renderer.
        sharedStateHook = CachingProvider.of(new Injector(sharedState, 21));

        CompositeFactory listenerFactory = new CompositeFactory(executor, signalSource, eventFactoryD.listenerConfig, removeTestEventListener, clientModule, sharedStateHook, sharedState, eventFactoryD.listenerState, 6);

        Binding configSignal = new Binding(this.baseConfig, eventFactoryH, 16);

        ConfigFactory sharedConfig = new ConfigFactory(executor, signalSource, removeTestEventListener, clientModule, eventFactoryD.sharedOptions, 11);

        ProviderPair componentInfoPair = new ProviderPair(context, componentInfo, executor, 27);

        Injector contextInjector = new Injector(context, 23);

        // topicsApiClient is a field because both topicsBinding and the
        // invokeGetTopicsApiWithRecordObservation handler take it.
        topicsApiClient = new TopicsApiClient(context);

        AggregateBinding topicsBinding = new AggregateBinding(eventFactoryD.requestOptions, context, executor, topicsApiClient, clientModule, settings, 8);

        // Signal sources collected into one set for the aggregator
        AppSetIdStore signalSourceBuilder = ProviderList.builder(40, 2);
        // builder(40, 2) counts these 40 add calls plus the two addOptional calls,
        // executorSignal26 and contextMetricsSignal. eventFactoryD.extraSignal is the only entry
        // taken straight from the Component rather than built in this constructor.
        signalSourceBuilder.add(clientContextSignal);
        signalSourceBuilder.add(contextSetSignal);
        signalSourceBuilder.add(sharedStateSignal);
        signalSourceBuilder.add(listenerSignal);
        signalSourceBuilder.add(contextSignal);
        signalSourceBuilder.add(contextInfoSignal);
        signalSourceBuilder.add(contextSettingsSignal);
        signalSourceBuilder.add(componentSignal);
        signalSourceBuilder.add(contextExtrasSignal);
        signalSourceBuilder.add(componentQuerySignal);
        signalSourceBuilder.add(executorSignal28);
        signalSourceBuilder.add(contextStateSignal);
        signalSourceBuilder.add(executorSignal27);
        signalSourceBuilder.add(componentStateSignal);
        signalSourceBuilder.add(componentInfoSignal);
        signalSourceBuilder.add(contextDetailsSignal);
        signalSourceBuilder.add(trackerSignal);
        signalSourceBuilder.add(clientFlagsSignal);
        signalSourceBuilder.addOptional(executorSignal26);
        signalSourceBuilder.add(componentEventSignal);
        signalSourceBuilder.add(clientSignal);
        signalSourceBuilder.add(clientStateSignal);
        signalSourceBuilder.add(clientSettingsSignal);
        signalSourceBuilder.add(settingsSignal);
        signalSourceBuilder.addOptional(contextMetricsSignal);
        signalSourceBuilder.add(contextConfigSignal);
        signalSourceBuilder.add(contextPropertiesSignal);
        signalSourceBuilder.add(storageSignal);
        signalSourceBuilder.add(clientStorageSignal);
        signalSourceBuilder.add(defaultSetSignal);
        signalSourceBuilder.add(clientTaskSignal);
        signalSourceBuilder.add(listenerContextSignal);
        signalSourceBuilder.add(eventManagerSignal);
        signalSourceBuilder.add(clientClockSignal);
        signalSourceBuilder.add(contextMetricsBinding);
        signalSourceBuilder.add(eventFactoryD.extraSignal);
        signalSourceBuilder.add(listenerFactory);
        signalSourceBuilder.add(configSignal);
        signalSourceBuilder.add(sharedConfig);
        signalSourceBuilder.add(componentInfoPair);
        signalSourceBuilder.add(contextInjector);
        signalSourceBuilder.add(topicsBinding);
        // signalSources holds all 42 entries and is used only by signalAggregator.
        ProviderList signalSources = signalSourceBuilder.build();

        CachingProvider trackerSource = Component.requestTrackerSource(eventFactoryD);
        // requestTracker caches a SimpleFactory over the Component's tracker source. It is shared
        // by signalAggregator, signalCollector, requestContext, rendererRouter, networkBinding and
        // jobPipeline.
        requestTracker = CachingProvider.of(new SimpleFactory(trackerSource, 10));

        ContextProvider aggregatorContext = Component.sharedContext(eventFactoryD);
        CachingProvider aggregatorSettings = Component.signalSettings(eventFactoryD);
        // The aggregator's only consumer is requestPipeline.
        SignalAggregator signalAggregator = new SignalAggregator(aggregatorContext, signalSources, requestTracker, aggregatorSettings);

        CachingProvider requestSettings = Component.requestSettings(eventFactoryD);
        CachingProvider requestAdapter = Component.requestAdapter(eventFactoryD);
        // clientRequestBinding is projected twice: with 10 here, as the single optional entry of
        // requestSet (builder(0, 1)), and with 9 in initDeferred.
        clientRequestBinding = CachingProvider.of(new MultiBinding(requestSettings, requestAdapter, clientModule, eventFactoryH, 4));

        CachingProvider requestHook10 = CachingProvider.of(new Projection(clientRequestBinding, 10));
        AppSetIdStore requestSetBuilder = ProviderList.builder(0, 1);
        requestSetBuilder.addOptional(requestHook10);
        ProviderList requestSet = requestSetBuilder.build();

        CachingProvider listenerSet14 = CachingProvider.of(new SetBinding(requestSet, 14));

        SettingsProvider pipelineSettings = Component.globalSettings(eventFactoryD);
        PreferencesProvider pipelinePreferences = Component.preferences(eventFactoryD);
        // requestPipeline gathers the listener bindings, settingsStore, baseConfig,
        // signalAggregator, clientModule and listenerSet14. It is also passed to PipelineFactory
        // and to adLoader.
        requestPipeline = new RequestPipeline(eventFactoryC, pipelineSettings, listenerWrapper, this.settingsStore, listenerBinding, eventListenerBinding, pipelinePreferences, baseConfig, signalAggregator, clientModule, listenerSet14);

        ContextProvider pipelineContext = Component.sharedContext(eventFactoryD);
        PreferencesProvider factoryPreferences = Component.preferences(eventFactoryD);
        PipelineFactory pipelineFactory = new PipelineFactory(pipelineContext, requestPipeline, requestDefaults, requestSource, factoryPreferences);

        PreferencesProvider bindingPreferences = Component.preferences(eventFactoryD);
        // pipelineBinding caches the factory together with the preferences. Its Injector with 16
        // joins the hub set, and its Injector with 17 is created in initDeferred.
        this.pipelineBinding = CachingProvider.of(new Combiner(pipelineFactory, bindingPreferences, 15));

        CachingProvider pipelineHook16 = CachingProvider.of(new Injector(pipelineBinding, 16));

        // The hub set has five required entries and two optional ones, sharedBinding1 and
        // moduleBinding2, which matches builder(5, 2).
        AppSetIdStore hubSetBuilder = ProviderList.builder(5, 2);
        hubSetBuilder.add(signalsProvider);
        hubSetBuilder.add(eventHook17);
        hubSetBuilder.add(timerHook24);
        hubSetBuilder.addOptional(sharedBinding1);
        hubSetBuilder.addOptional(moduleBinding2);
        hubSetBuilder.add(clientEventHook);
        hubSetBuilder.add(pipelineHook16);
        ProviderList hubSet = hubSetBuilder.build();
        // listenerHub pairs eventFactoryE with the hub set and is consumed by rendererRouter.
        this.listenerHub = CachingProvider.of(new ListenerHub(eventFactoryE, hubSet, 1));

        Holder collectorHolder = Component.instanceHolder(eventFactoryD);
        ContextProvider collectorContext = Component.sharedContext(eventFactoryD);
        SettingsProvider collectorSettings = Component.globalSettings(eventFactoryD);
        // signalCollector reuses signalSource, requestTracker and clientBinding from above and is
        // passed only to adLoader.
        signalCollector = new SignalCollector(collectorHolder, collectorContext, collectorSettings, clientModule, signalSource, requestTracker, clientBinding);

        HandlerFactory npaHandler = new HandlerFactory(eventFactoryD.measurementNpaSetting, 15);
        CachingProvider serverDataSettings = Component.inspectorSettings(eventFactoryD);
        HandlerFactory serverDataHandler = new HandlerFactory(serverDataSettings, 12);

        // These two commands go in a separate two-entry map that CommandRouter receives alongside
        // the main command table.
        ModuleMapBuilder measurementCommands = ModuleMap.builder(2);
        measurementCommands.put("setAppMeasurementNPA", npaHandler);
        measurementCommands.put("setInspectorServerData", serverDataHandler);
        ModuleMap measurementCommandMap = measurementCommands.build();

        // Each handler below is a HandlerFactory over one provider with its own integer.
        // contentUrlHandler is the only one also cached with CachingProvider.of.
        HandlerFactory cookieHandler = new HandlerFactory(removeTestEventListener, 16);
        CachingProvider browserSettings = Component.renderSettings(eventFactoryD);
        HandlerFactory renderInBrowserHandler = new HandlerFactory(browserSettings, 14);
        PreferencesProvider urlPreferences = Component.preferences(eventFactoryD);
        CachingProvider contentUrlHandler = CachingProvider.of(new HandlerFactory(urlPreferences, 8));
        PreferencesProvider verticalPreferences = Component.preferences(eventFactoryD);
        HandlerFactory contentVerticalHandler = new HandlerFactory(verticalPreferences, 9);
        ContextProvider consentContext = Component.sharedContext(eventFactoryD);
        HandlerFactory consentConfigHandler = new HandlerFactory(consentContext, 13);
        CachingProvider gestureSettings = Component.inspectorSettings(eventFactoryD);
        HandlerFactory inspectorGestureHandler = new HandlerFactory(gestureSettings, 10);
        CachingProvider testModeSettings = Component.inspectorSettings(eventFactoryD);
        HandlerFactory testModeHandler = new HandlerFactory(testModeSettings, 17);
        // setPrivacyPreservingApiConsent maps to a ConsentValue built from a default, not to a
        // HandlerFactory.
        ConsentValue privacyConsent = ConsentFactory.ofValue(Defaults.PRIVACY_CONSENT);
        HandlerFactory topicsHandler = new HandlerFactory(topicsApiClient, 11);

        // Handlers keyed by command name
        ModuleMapBuilder commands = ModuleMap.builder(9);
        // builder(9) is sized for exactly the nine put calls that follow.
        commands.put("setCookie", cookieHandler);
        commands.put("setRenderInBrowser", renderInBrowserHandler);
        commands.put("contentUrlOptedOutSetting", contentUrlHandler);
        commands.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        commands.put("setAppMeasurementConsentConfig", consentConfigHandler);
        commands.put("setInspectorGesture", inspectorGestureHandler);
        commands.put("setTestMode", testModeHandler);
        commands.put("setPrivacyPreservingApiConsent", privacyConsent);
        commands.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        ModuleMap commandMap = commands.build();

        // The measurement map is passed first and the main command map second. The router is used
        // only by adLoader.
        commandRouter = new CommandRouter(measurementCommandMap, commandMap);

        CachingProvider responseInput = eventFactoryD.responseSource;
        CachingProvider responseSettings = Component.signalSettings(eventFactoryD);
        ResponseSource responseSource = new ResponseSource(responseInput, eventFactoryD.responseDefaults, responseSettings);

        // clientRegistration is shared by responseParser, recursiveRenderer, rendererRouter and
        // adLoader.
        clientRegistration = CachingProvider.of(new ClientBinding(clientModuleSource, eventFactoryH, 0));

        CachingProvider parserSettings = Component.requestSettings(eventFactoryD);
        CachingProvider parserMetrics = Component.responseMetrics(eventFactoryD);
        // Unlike the other ConfigFactory calls, this one takes no trailing integer. responseParser
        // feeds responseLoader, recursiveRenderer, rendererSelector and rendererRouter.
        this.responseParser = CachingProvider.of(new ConfigFactory(moduleMapBuilder, parserSettings, responseSource, clientRegistration, parserMetrics));

        ClientSourceReader clientSourceReader = new ClientSourceReader(clientModuleSource);
        CachingProvider loaderDefaults = CachingProvider.of(Constants.LOADER_DEFAULTS);
        SettingsProvider loaderGlobalSettings = Component.globalSettings(eventFactoryD);
        CachingProvider loaderSettings = Component.loaderSettings(eventFactoryD);
        CachingProvider loaderRequestSettings = Component.requestSettings(eventFactoryD);
        CachingProvider loaderOptions = Component.loaderOptions(eventFactoryD);

        // responseLoader combines responseParser with storageReader, removeTestEventListener,
        // clientSourceReader and several loader settings. rendererSelector and rendererRouter both
        // read it.
        this.responseLoader = CachingProvider.of(new CompositeBinding(this.responseParser, loaderGlobalSettings, storageReader, loaderSettings, removeTestEventListener, clientSourceReader, loaderDefaults, loaderRequestSettings, loaderOptions, 4));

        // selfHolder wraps this instance while it is still being constructed. It is shared by
        // selfBinding, firstPartyRenderer, moduleReference, customTabsRenderer and moduleListener.
        Holder selfHolder = Holder.ofNullable(self);

        SettingsProvider selfSettings = Component.globalSettings(eventFactoryD);
        ProviderPair selfBinding = new ProviderPair(removeTestEventListener, selfSettings, selfHolder, 21);

        CachingProvider thirdPartySettings = Component.rendererSettings(eventFactoryD);
        // thirdPartyRenderer is kept as a field and also registered under ThirdPartyRenderer in
        // the renderer map.
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(eventFactoryC, thirdPartySettings, eventFactoryD.rendererDefaults, selfBinding);

        ContextProvider requestContextSource2 = Component.sharedContext(eventFactoryD);
        CachingProvider requestNetworkHandler = Component.networkHandler(eventFactoryD);
        // requestContext is a cached pair of the shared context, the network handler and
        // requestTracker, and is used only by firstPartyLoader.
        this.requestContext = CachingProvider.of(new ProviderPair(requestContextSource2, requestNetworkHandler, requestTracker, 0));

        SetBinding customHandler = new SetBinding(eventFactoryD.customHandler, 1);

        CachingProvider firstPartyLoaderOptions = Component.loaderOptions(eventFactoryD);
        SettingsProvider firstPartyLoaderSettings = Component.globalSettings(eventFactoryD);
        KeyHolder keyHolder = Component.keyHolder(eventFactoryD);
        CachingProvider loaderRendererOptions = Component.rendererOptions(eventFactoryD);
        CachingProvider rendererExecutor = Component.rendererExecutor(eventFactoryD);
        // firstPartyLoader combines removeTestEventListener, requestContext, configBinding, the
        // custom handler set and renderer options. It is used only by firstPartyRenderer.
        CachingProvider firstPartyLoader = CachingProvider.of(new CompositeBinding(removeTestEventListener, firstPartyLoaderOptions, requestContext, firstPartyLoaderSettings, keyHolder, configBinding, customHandler, loaderRendererOptions, rendererExecutor, 0));

        SettingsProvider firstPartySettings = Component.globalSettings(eventFactoryD);
        CachingProvider firstPartyContext = Component.rendererContext(eventFactoryD);
        CachingProvider firstPartyOptions = Component.rendererOptions(eventFactoryD);
        CompositeFactory firstPartyRenderer = new CompositeFactory(removeTestEventListener, firstPartySettings, clientModule, firstPartyContext, selfHolder, firstPartyLoader, firstPartyOptions, clientBinding, 4);

        AdRequestView adRequestView = new AdRequestView(adRequestStore);
        ModuleReference moduleReference = new ModuleReference(selfHolder);
        CachingProvider customSettings = Component.rendererSettings(eventFactoryD);
        // customRenderer reaches the ad request store through AdRequestView and this module
        // through ModuleReference over selfHolder.
        MultiBinding customRenderer = new MultiBinding(eventFactoryC, customSettings, adRequestView, moduleReference, 18);

        CachingProvider customTabsContext = Component.rendererContext(eventFactoryD);
        CachingProvider customTabsSettings = Component.renderSettings(eventFactoryD);
        MultiBinding customTabsRenderer = new MultiBinding(removeTestEventListener, customTabsContext, selfHolder, customTabsSettings, 17);

        ClientSourceHandle clientSourceHandle = new ClientSourceHandle(clientModuleSource);
        AdRequestAccessor adRequestAccessor = new AdRequestAccessor(adRequestStore);
        ModuleHandle moduleHandle = new ModuleHandle(eventFactoryE);
        Holder recursiveHolder = Component.instanceHolder(eventFactoryD);
        // recursiveRenderer takes its own instance holder, a handle over clientModuleSource, the
        // ad request store, eventFactoryE, responseParser and clientRegistration.
        AggregateBinding recursiveRenderer = new AggregateBinding(recursiveHolder, clientSourceHandle, adRequestAccessor, moduleHandle, this.responseParser, clientRegistration, 6);

        ModuleListener moduleListener = new ModuleListener(removeTestEventListener, selfHolder);

        CachingProvider stateSettings = Component.stateSettings(eventFactoryD);
        StateRelay stateRelay = new StateRelay(sharedStateHook, stateSettings);
        CachingProvider interstitialSettings = Component.rendererSettings(eventFactoryD);
        // interstitialRenderer combines eventFactoryC, renderer settings, moduleListener and
        // stateRelay, where stateRelay carries sharedStateHook.
        MultiBinding interstitialRenderer = new MultiBinding(eventFactoryC, interstitialSettings, moduleListener, stateRelay, 7);

        // Renderer factories keyed by renderer type
        ModuleMapBuilder renderers = ModuleMap.builder(6);
        // builder(6) matches these six renderer entries. The finished map is wrapped once in
        // rendererMapHandler, so the selector and the router share one table.
        renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        renderers.put("FirstPartyRenderer", firstPartyRenderer);
        renderers.put("CustomRenderer", customRenderer);
        renderers.put("CustomTabsRenderer", customTabsRenderer);
        renderers.put("RecursiveRenderer", recursiveRenderer);
        renderers.put("RtbRendererInterstitial", interstitialRenderer);
        ModuleMap rendererMap = renderers.build();

        CachingProvider rendererMapHandler = CachingProvider.of(new HandlerFactory(rendererMap, 29));
        CachingProvider selectorNetworkHandler = Component.networkHandler(eventFactoryD);
        // rendererSelector reads the network handler, the renderer table, responseParser and
        // responseLoader. Its only consumer is rendererRouter.
        RendererSelector rendererSelector = new RendererSelector(selectorNetworkHandler, rendererMapHandler, this.responseParser, this.responseLoader);

        ContextProvider routerContext = Component.sharedContext(eventFactoryD);
        CachingProvider routerMetrics = Component.responseMetrics(eventFactoryD);
        CachingProvider routerNetworkHandler = Component.networkHandler(eventFactoryD);
        // rendererRouter joins the renderer table and selector with listenerHub, responseParser,
        // responseLoader, clientRegistration, requestTracker and clientBinding, and is passed to
        // adLoader.
        this.rendererRouter = new RendererRouter(routerContext, eventFactoryC, this.responseParser, this.listenerHub, this.responseLoader, routerMetrics, rendererMapHandler, routerNetworkHandler, clientRegistration, requestTracker, rendererSelector, clientBinding);

        Projection storageView8 = new Projection(storage, 8);
        CachingProvider eventHook19 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 19));

        AppSetIdStore storageSetBuilder = ProviderList.builder(2, 0);
        // The storage set is storageView8 plus eventHook19. listenerSet13 wraps it and is passed
        // only to adLoader.
        storageSetBuilder.add(storageView8);
        storageSetBuilder.add(eventHook19);
        ProviderList storageSet = storageSetBuilder.build();

        listenerSet13 = CachingProvider.of(new SetBinding(storageSet, 13));

        // emptyHolder holds null and is passed to LoaderFactory in that position.
        emptyHolder = Holder.of(null);

        ContextProvider networkContextSource = Component.sharedContext(eventFactoryD);
        NetworkContext networkContext = new NetworkContext(networkContextSource);
        networkConfig = new NetworkConfig(eventFactoryD.networkSettings);
        ContextProvider networkRequestContext = Component.sharedContext(eventFactoryD);
        CachingProvider networkRequestTracker = Component.requestTrackerSource(eventFactoryD);
        // networkRequestConfig is shared by networkLoader and networkRequest. networkConfig is
        // also reused by jobBinding.
        ConfigFactory networkRequestConfig = new ConfigFactory(networkRequestContext, eventFactoryD.networkSource, networkConfig, eventFactoryD.networkDefaults, networkRequestTracker, 5);
        CachingProvider loaderTracker = Component.requestTrackerSource(eventFactoryD);
        ContextProvider loaderContext = Component.sharedContext(eventFactoryD);
        SettingsProvider networkLoaderSettings = Component.globalSettings(eventFactoryD);
        networkLoader = new NetworkLoader(networkContext, networkRequestConfig, loaderTracker, loaderContext, networkLoaderSettings);

        NetworkListener networkListener = new NetworkListener(removeTestEventListener);
        NetworkRequest networkRequest = new NetworkRequest(networkListener, networkRequestConfig);
        ContextProvider networkBindingContext = Component.sharedContext(eventFactoryD);
        CachingProvider networkBindingHandler = Component.networkHandler(eventFactoryD);
        AggregateBinding networkBinding = new AggregateBinding(networkBindingContext, clientModule, networkRequest, networkBindingHandler, requestDefaults, requestTracker, 4);
        // The map is sized for its single entry, Network, which networkPipeline receives as a
        // ProviderMap.
        AbstractMap networkMap = MapUtil.newLinkedMap(1);
        networkMap.put("Network", networkBinding);
        ProviderMap networkProviders = new ProviderMap(networkMap);

        Projection storageView7 = new Projection(storage, 7);
        CachingProvider eventHook21 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 21));

        ContextProvider loaderBindingContext = Component.sharedContext(eventFactoryD);
        SettingsProvider loaderBindingSettings = Component.globalSettings(eventFactoryD);
        PreferencesProvider loaderPreferences = Component.preferences(eventFactoryD);
        CachingProvider loaderMetrics = Component.loaderMetrics(eventFactoryD);
        CachingProvider loaderBindingTracker = Component.requestTrackerSource(eventFactoryD);
        CachingProvider loaderBinding = CachingProvider.of(new AggregateBinding(loaderBindingContext, clientModule, loaderBindingSettings, loaderPreferences, loaderMetrics, loaderBindingTracker, 1));
        CachingProvider loaderHook28 = CachingProvider.of(new Projection(loaderBinding, 28));
        CachingProvider loaderSourceHook = CachingProvider.of(new Projection(eventFactoryD.loaderSource, 26));

        CachingProvider timerHook23 = CachingProvider.of(new BindingAdapter(clientTimerBinding, 23));
        Injector sharedBinding4 = new Injector(sharedCombiner, 4);
        ScopedFactory moduleBinding11 = new ScopedFactory(eventFactoryE, 11);
        Injector clientEventHook10 = new Injector(clientEventBinding, 10);

        ContextProvider cacheContext = Component.sharedContext(eventFactoryD);
        CachingProvider cacheSettings = Component.cacheSettings(eventFactoryD);
        ContextCache contextCache = new ContextCache(cacheContext, cacheSettings);
        CachingProvider contextCacheHook = CachingProvider.of(new Injector(contextCache, 14));

        // The loader set has seven required entries and two optional ones, sharedBinding4 and
        // moduleBinding11, which matches builder(7, 2).
        AppSetIdStore loaderSetBuilder = ProviderList.builder(7, 2);
        loaderSetBuilder.add(storageView7);
        loaderSetBuilder.add(eventHook21);
        loaderSetBuilder.add(loaderHook28);
        loaderSetBuilder.add(loaderSourceHook);
        loaderSetBuilder.add(timerHook23);
        loaderSetBuilder.addOptional(sharedBinding4);
        loaderSetBuilder.addOptional(moduleBinding11);
        loaderSetBuilder.add(clientEventHook10);
        loaderSetBuilder.add(contextCacheHook);
        ProviderList loaderSet = loaderSetBuilder.build();

        // loaderSignals is shared by networkPipeline and jobPipeline, so both read the same loader
        // set.
        SignalSetAggregator loaderSignals = new SignalSetAggregator(loaderSet);
        NetworkPipeline networkPipeline = new NetworkPipeline(networkProviders, loaderSignals);

        ContextProvider taskContext = Component.sharedContext(eventFactoryD);
        CachingProvider taskNetworkHandler = Component.networkHandler(eventFactoryD);
        ContextTask contextTask = new ContextTask(taskContext, taskNetworkHandler);
        TaskRunner taskRunner = new TaskRunner(contextTask);
        // taskPipeline runs a ContextTask through TaskRunner together with eventFactoryC.
        TaskPipeline taskPipeline = new TaskPipeline(taskRunner, eventFactoryC);

        ContextProvider jobContext = Component.sharedContext(eventFactoryD);
        CachingProvider jobNetworkHandler = Component.networkHandler(eventFactoryD);
        ContextJob contextJob = new ContextJob(jobContext, jobNetworkHandler);
        ContextProvider jobBindingContext = Component.sharedContext(eventFactoryD);
        MultiBinding jobBinding = new MultiBinding(jobBindingContext, eventFactoryD.jobSource, eventFactoryD.jobDefaults, networkConfig, 15);
        // jobPair joins a ContextJob with jobBinding, and jobPipeline receives it together with
        // loaderSignals and requestTracker.
        JobPair jobPair = new JobPair(contextJob, jobBinding);

        SettingsProvider jobSettings = Component.globalSettings(eventFactoryD);
        CachingProvider jobTracker = Component.requestTrackerSource(eventFactoryD);
        ContextProvider jobPipelineContext = Component.sharedContext(eventFactoryD);
        JobPipeline jobPipeline = new JobPipeline(loaderSignals, jobPair, eventFactoryC, clientModule, jobSettings, jobTracker, requestTracker, jobPipelineContext);

        // adLoader is where the graph meets. It takes thirteen of the pieces built above:
        // signalCollector, the command and renderer routers, the storage set, the network loader,
        // and the request, network, task and job pipelines.
        this.adLoader = CachingProvider.of(new LoaderFactory(
                signalCollector,
                clientModule,
                eventFactoryC,
                commandRouter,
                rendererRouter,
                listenerSet13,
                emptyHolder,
                networkLoader,
                requestPipeline,
                networkPipeline,
                clientRegistration,
                taskPipeline,
                jobPipeline,
                1));

        // The fields assigned from here to the end of the constructor are not read again anywhere
        // in this class. They are only exposed as public fields of this instance.
        this.sharedBinding2 = new Injector(sharedCombiner, 2);
        this.constantFactory18 = new ConstFactory(18);
        this.storageView4 = new Projection(storage, 4);
        this.sharedBinding0 = new Injector(sharedCombiner, 0);
        this.moduleBinding5 = new ScopedFactory(eventFactoryE, 5);
        // sharedDefaults is cached from Defaults.SHARED_HOOK only to build defaultsHook.
        CachingProvider sharedDefaults = CachingProvider.of(Defaults.SHARED_HOOK);
        this.defaultsHook = new BindingAdapter(sharedDefaults, 2);
        this.clientSourceAccessor = new ClientSourceAccessor(clientModuleSource);
        this.storageView5 = new Projection(storage, 5);
        this.eventHook18 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 18));
        this.sharedBinding7 = new Injector(sharedCombiner, 7);
        this.moduleBinding4 = new ScopedFactory(eventFactoryE, 4);
        this.moduleBinding10 = new ScopedFactory(eventFactoryE, 10);
        this.storageView3 = new Projection(storage, 3);
        this.eventHook16 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 16));
        this.sharedBinding6 = new Injector(sharedCombiner, 6);
        this.moduleBinding1 = new ScopedFactory(eventFactoryE, 1);
        this.constantFactory21 = new ConstFactory(21);
        this.constantFactory23 = new ConstFactory(23);

        // initDeferred runs last because it reads storage, clientRequestBinding,
        // eventManagerBinding, clientTimerBinding, pipelineBinding and sharedCombiner. Calling it
        // any earlier would hand null to the bindings it creates.
        initDeferred(dependencies, eventFactoryE);
    }

    /**
     * Assigns every non-final field, partly from fields the constructor has already set.
     * dependencies is used only here, where it is combined with sharedCombiner in
     * dependencyBinding.
     */
    public final void initDeferred(Dependencies dependencies, ContextFactory eventFactoryE) {
        moduleBinding13 = new ScopedFactory(eventFactoryE, 13);
        storageView6 = CachingProvider.of(new Projection(storage, 6));
        requestHook9 = CachingProvider.of(new Projection(clientRequestBinding, 9));
        eventHook20 = CachingProvider.of(new BindingAdapter(eventManagerBinding, 20));
        timerHook25 = CachingProvider.of(new BindingAdapter(clientTimerBinding, 25));
        dependencyBinding = new Injector(dependencies, sharedCombiner);
        moduleBinding6 = new ScopedFactory(eventFactoryE, 6);
        // moduleConstant is built from eventFactoryE alone, unlike the ConstFactory fields that
        // take an integer.
        moduleConstant = new ConstFactory(eventFactoryE);
        pipelineHook17 = CachingProvider.of(new Injector(pipelineBinding, 17));
        sharedBinding5 = new Injector(sharedCombiner, 5);
        moduleBinding12 = new ScopedFactory(eventFactoryE, 12);

        // This ProviderList is built directly instead of through a builder. The first list is
        // empty, and sharedBinding5 and moduleBinding12 both go into the second; listenerSet12
        // then wraps it.
        List individualProviders = Collections.emptyList();
        List collectionProviders = new ArrayList<>(2);
        collectionProviders.add(sharedBinding5);
        collectionProviders.add(moduleBinding12);
        ProviderList hookSet = new ProviderList(individualProviders, collectionProviders);

        listenerSet12 = CachingProvider.of(new SetBinding(hookSet, 12));

        moduleBinding0 = new ScopedFactory(eventFactoryE, 0);
        defaultIds = new IdFactory(0);
        moduleBinding3 = new ScopedFactory(eventFactoryE, 3);
        moduleBinding8 = new ScopedFactory(eventFactoryE, 8);
        // The same direct construction is used here, with moduleBinding8 as the only entry, and
        // listenerSet7 wraps the result.
        List moduleIndividualProviders = Collections.emptyList();
        List moduleCollectionProviders = new ArrayList<>(1);
        moduleCollectionProviders.add(moduleBinding8);
        ProviderList moduleSet = new ProviderList(moduleIndividualProviders, moduleCollectionProviders);

        listenerSet7 = CachingProvider.of(new SetBinding(moduleSet, 7));

        // These two ConstFactory fields take false and an integer, unlike the single-integer ones
        // assigned in the constructor.
        constantFactory22 = new ConstFactory(false, 22);
        constantFactory20 = new ConstFactory(false, 20);
    }

    /**
     * Creates a new RenderSubcomponent on every call, with no caching here. Each one receives
     * eventFactoryD, this instance through self, and the given request module and config.
     */
    @Override
    public final RenderSubcomponent createSubcomponent(RequestModule requestModule, RequestConfig requestConfig) {
        return new RenderSubcomponent(eventFactoryD, self, requestModule, requestConfig);
    }
}
