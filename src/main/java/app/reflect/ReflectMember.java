/*
 * The contract for a reflective member: its Member, its return and parameter types, and a call
 * that takes an argument array and may throw reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectMember {
    Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException, InstantiationException;

    List getParameterTypes();

    Type getReturnType();

    Member getMember();
}
