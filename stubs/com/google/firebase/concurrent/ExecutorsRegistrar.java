// Stand-in for Firebase's ExecutorsRegistrar (com.google.firebase:firebase-common): the shared
// background (a), blocking (b) and lightweight (c) executors, each made on first use.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import components.LazyValue;

public final class ExecutorsRegistrar implements ComponentRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(4));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(2));

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
