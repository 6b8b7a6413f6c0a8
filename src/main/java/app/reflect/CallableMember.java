package app.reflect;

import app.collections.CollectionUtils;
import app.common.ArgList;
import app.util.CloseUtils;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for reflected callables; for instance members, the receiver class counts as the first
 * parameter type.
 */
public abstract class CallableMember implements ReflectMember {
    public final Class declaringClass;
    public final Member member;
    public final List parameterTypes;
    public final Type returnType;

    public CallableMember(Member member, Type type, Class cls, Type[] typeArr) {
        this.member = member;
        this.returnType = type;
        this.declaringClass = cls;
        List list;
        // Example: an instance member of Foo taking (int, String) gives [Foo, int, String]; with
        // no declaring class the list is just [int, String].
        if (cls != null) {
            // The instance class is prepended to the parameter types
            ArgList argList = new ArgList(2);
            argList.add(cls);
            argList.addSpread(typeArr);
            ArrayList items = argList.items;
            list = CollectionUtils.asList(items.toArray(new Type[items.size()]));
            // If the combined list comes back null, the plain parameter types are used instead.
            if (list == null) {
                list = kotlin.collections.c_2.t0(typeArr);
            }
        } else {
            list = kotlin.collections.c_2.t0(typeArr);
        }
        this.parameterTypes = list;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    public void callWithArgs(Object[] objArr) {
        CloseUtils.checkArguments(this, objArr);
    }

    /**
     * The receiver must be non-null and an instance of the member's declaring class, otherwise
     * IllegalArgumentException is thrown.
     */
    public final void requireInstance(Object obj) {
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }
}
