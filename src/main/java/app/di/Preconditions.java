package app.di;

public final class Preconditions {

    /**
     * Returns the reference unchanged so the check can be used inline in assignments. The
     * exception thrown here carries no message.
     */
    public static <T extends Object> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T extends Object> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing the {@code %s} placeholder in the template with
     *     {@code errorMessageArg}.
     * @param errorMessageArg the argument to be substituted into the message template. Converted
     *     to a string using {@link String#valueOf(Object)}, or to its canonical name if it is a
     *     {@link Class}.
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */

    public static <T extends Object> T checkNotNull(T reference,
                                                String errorMessageTemplate,
                                                Object errorMessageArg) {

        if (reference == null) {
            // The template is checked only when the reference is null. With a non-null reference a
            // malformed template passes unnoticed. A null template here throws
            // NullPointerException from contains.
            if(!errorMessageTemplate.contains("%s"))
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");

            // Exactly one %s is allowed. "%s missing" passes. "%s and %s" fails because indexOf
            // gives 0 and lastIndexOf gives 7.
            if(errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s"))
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            // A Class argument prints by canonical name, so String.class gives java.lang.String.
            // Anything else uses String.valueOf, and a null argument becomes "null".
            String errorMessage = errorMessageArg instanceof Class ? ((Class) errorMessageArg).getCanonicalName() : String.valueOf(errorMessageArg);
            throw new NullPointerException(errorMessageTemplate.replace("%s", errorMessage));
        }
        return reference;
    }
}
