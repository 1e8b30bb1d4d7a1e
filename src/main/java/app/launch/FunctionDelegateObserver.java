package app.launch;

import androidx.lifecycle.Observer;

import app.base.FunctionDelegate;
import app.functions.Function;
import app.lambda.FunctionBase;
import helpers.KotlinIntrinsics;

public final class FunctionDelegateObserver implements Observer, FunctionBase {
    public final Function function;
    public final int kind;

    public FunctionDelegateObserver(Function function, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            default:
                this.function = function;
                return;
        }
    }

    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return KotlinIntrinsics.areEqual(this.function, ((FunctionBase) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return KotlinIntrinsics.areEqual(this.function, ((FunctionBase) obj).getFunctionDelegate());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof FunctionBase)) {
                    return KotlinIntrinsics.areEqual(this.function, ((FunctionBase) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override // app.lambda.FunctionBase
    public final FunctionDelegate getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }

    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                break;
            case 1:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
                break;
        }
    }
}
