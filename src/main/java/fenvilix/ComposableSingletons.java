/*
 * Holds four static a_2 fields, built once when the class loads, each pairing a fixed key with one
 * IconContent or LabelContent variant and false as the third argument, so callers reuse these
 * instances.
 */
package fenvilix;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1;
    public static final androidx.compose.runtime.internal.a_2 lambda_2;
    public static final androidx.compose.runtime.internal.a_2 lambda_3;
    public static final androidx.compose.runtime.internal.a_2 lambda_4;

    static {
        IconContent firstIcon = IconContent.FIRST;
        lambda_1 = new androidx.compose.runtime.internal.a_2(-944797384, firstIcon, false);
        IconContent secondIcon = IconContent.SECOND;
        lambda_2 = new androidx.compose.runtime.internal.a_2(-1048093578, secondIcon, false);
        LabelContent firstLabel = LabelContent.FIRST;
        lambda_3 = new androidx.compose.runtime.internal.a_2(-1983650190, firstLabel, false);
        LabelContent secondLabel = LabelContent.SECOND;
        lambda_4 = new androidx.compose.runtime.internal.a_2(112185361, secondLabel, false);
    }
}
