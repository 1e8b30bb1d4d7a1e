// Stand-in for Firebase A/B testing's registrar (com.google.firebase:firebase-abt): its component
// factory makes the A/B testing component from the component container.
package com.google.firebase.abt.component;

import components.ComponentContainer;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class AbtRegistrar implements ComponentRegistrar {
    /** The A/B testing component; it holds the container it was made from. */
    public static final class AbtComponent {
        public final ComponentContainer container;

        AbtComponent(ComponentContainer container) {
            this.container = container;
        }
    }

    public static Object a(ComponentContainer container) {
        return new AbtComponent(container);
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
