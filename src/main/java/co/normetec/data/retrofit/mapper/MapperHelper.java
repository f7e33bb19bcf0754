/*
 * Static helpers that unbox nullable numbers and substitute zero for null; convertDoubleToFloat
 * also narrows a Double to float, which can round the value.
 */
package co.normetec.data.retrofit.mapper;

public class MapperHelper {
    public static int return0IfNull(Integer var) {
        if (var == null) return 0;
        else return var;
    }

    public static float return0fIfNull(Float var) {
        if (var == null) return 0.0f;
        else return var;
    }

    public static float convertDoubleToFloat(Double d) {
        if (d == null) return 0.0f;
        return d.floatValue();
    }
}
