/*
 * A Flow whose behaviour depends on kind, fixed at construction. For kinds 0, 1 and 2, source must
 * be a Flow. It is collected through FilteringCollector, FilterCollector or o_2 respectively, each
 * wrapping the downstream collector. For any other kind, source is a plain value passed straight
 * to emit. Every branch returns the suspension marker unchanged while work is pending, and t_2.a
 * once it has finished.
 */
package com.drabeto.app.ui.main.viewmodel;

import com.drabeto.app.ui.setting.viewmodel.FilterCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.o_2;

import s3.t_2;

public final class BranchingFlow implements Flow {
    /**
     * Selects the branch in collect and so decides whether source is read as a Flow or as a value.
     */
    public final int kind;
    public final Object source;

    public BranchingFlow(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    // Kinds 0 to 2 collect the upstream flow through a wrapping collector; any other kind emits source as a single value
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
                Object collected = ((Flow) this.source).collect(filteringCollector, continuation);
                // Passing COROUTINE_SUSPENDED back lets the caller resume later; any other result
                // means upstream collection completed.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? t_2.a : collected;
            }
            case 1: {
                FilterCollector filterCollector = new FilterCollector(flowCollector);
                Object collected = ((Flow) this.source).collect(filterCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? t_2.a : collected;
            }
            case 2: {
                o_2 o_2Collector = new o_2(flowCollector);
                Object collected = ((Flow) this.source).collect(o_2Collector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? t_2.a : collected;
            }
            default: {
                // For example, new BranchingFlow(3, x) emits x exactly once and then completes.
                Object emitted = flowCollector.emit(this.source, continuation);
                return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? t_2.a : emitted;
            }
        }
    }
}
