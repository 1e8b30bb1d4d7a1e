// Stand-in for Firebase Installations' registrar (com.google.firebase:firebase-installations):
// its component factory makes the installations component, which hands out one installation id.
package com.google.firebase.installations;

import components.ComponentContainer;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    public static final class Installations {
        public final ComponentContainer container;
        public final String id = UUID.randomUUID().toString();

        Installations(ComponentContainer container) {
            this.container = container;
        }
    }

    public static Object a(ComponentContainer container) {
        return new Installations(container);
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
