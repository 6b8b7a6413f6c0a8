/*
 * A base for reflective callables. It stores a Member with its return type and an optional
 * receiver class, and builds the parameter-type list that callers see, putting the receiver class
 * first when one is given. Subclasses supply call, while callWithArgs and requireInstance provide
 * argument and receiver checks.
 */
package app.reflect;

import app.collections.CollectionUtils;
import app.common.ArgList;
import app.validation.ValidationKt;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class CallableMember<M extends Member> implements ReflectMember {
    public final Class declaringClass;
    public final M member;
    public final List parameterTypes;
    public final Type returnType;

    public CallableMember(M member, Type type, Class cls, Type[] typeArr) {
        this.member = member;
        this.returnType = type;
        this.declaringClass = cls;
        List list;
        if (cls != null) {
            // The instance class is prepended to the parameter types
            ArgList argList = new ArgList(2);
            argList.add(cls);
            argList.addSpread(typeArr);
            ArrayList items = argList.items;
            list = CollectionUtils.asList(items.toArray(new Type[items.size()]));
            if (list == null) {
                list = kotlin.collections.ArraysKt.toList(typeArr);
            }
        } else {
            list = kotlin.collections.ArraysKt.toList(typeArr);
        }
        this.parameterTypes = list;
    }

    @Override
    public final M getMember() {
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
        ValidationKt.verify(this, objArr);
    }

    public final void requireInstance(Object obj) {
        // This checks against the member's own declaring class, not the declaringClass field; a
        // null or a non-instance argument throws.
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }
}
