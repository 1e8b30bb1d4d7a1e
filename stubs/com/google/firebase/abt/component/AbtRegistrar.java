// Stand-in for Firebase A/B testing's registrar (com.google.firebase:firebase-abt): its component
// factory makes the A/B testing component from the component container.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.i4_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class AbtRegistrar implements ComponentRegistrar {
    /** The A/B testing component; it holds the container it was made from. */
    public static final class AbtComponent {
        public final i4_2 container;

        AbtComponent(i4_2 container) {
            this.container = container;
        }
    }

    public static Object a(i4_2 container) {
        return new AbtComponent(container);
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
