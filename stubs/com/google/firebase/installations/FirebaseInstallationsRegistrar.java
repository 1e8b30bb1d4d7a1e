// Stand-in for Firebase Installations' registrar (com.google.firebase:firebase-installations):
// its component factory makes the installations component, which hands out one installation id.
package com.google.firebase.installations;

import androidx.appcompat.widget.i4_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    public static final class Installations {
        public final i4_2 container;
        public final String id = UUID.randomUUID().toString();

        Installations(i4_2 container) {
            this.container = container;
        }
    }

    public static Object a(i4_2 container) {
        return new Installations(container);
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
