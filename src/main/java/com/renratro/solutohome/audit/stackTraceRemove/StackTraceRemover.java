/*
 * Strips stack frames in place from a throwable and its cause chain, following a list of
 * StackTraceRemoveDefinition rules, and returns the same throwable. Three passes run in order. The
 * first clears the frames of throwables whose simple class name is listed. The second clears a
 * listed throwable and every cause below it when its rule asks for sub-causes. The third drops
 * single frames whose text matches a rule's regex, so traces that are already cleared stay empty.
 */
package com.renratro.solutohome.audit.stackTraceRemove;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StackTraceRemover {

    public static Throwable removeStackTrace(Throwable throwable, List<StackTraceRemoveDefinition> stackTraceRemoveDefinitions) {
        // These filter and transform results are lazy views over the list, evaluated again each
        // time a pass iterates them, so each pass sees the definitions as they are when it runs.
        Iterable<StackTraceRemoveDefinition> throwableTypesDefinitions = Iterables.filter(stackTraceRemoveDefinitions,
                new Predicate<StackTraceRemoveDefinition>() {public boolean apply(StackTraceRemoveDefinition input) {return input.removeAllStackTraceByThrowableType.throwableType != null;}});
        Iterable<String> throwableTypesNames = Iterables.transform(throwableTypesDefinitions, new Function<StackTraceRemoveDefinition,String>()
        {public String apply(StackTraceRemoveDefinition input) {return input.removeAllStackTraceByThrowableType.throwableType;}});

        // A deep rule also passes the first filter, so its type is cleared by both the shallow
        // pass and the deep pass, with the same result on the matched throwable itself.
        Iterable<StackTraceRemoveDefinition> deepThrowableTypeDefinitions = Iterables.filter(stackTraceRemoveDefinitions,
                new Predicate<StackTraceRemoveDefinition>() {public boolean apply(StackTraceRemoveDefinition input) {return input.removeAllStackTraceByThrowableType.throwableType != null && input.removeAllStackTraceByThrowableType.removeFromAllSubCauses;}});
        Iterable<String> deepThrowableTypesNames = Iterables.transform(deepThrowableTypeDefinitions, new Function<StackTraceRemoveDefinition,String>()
        {public String apply(StackTraceRemoveDefinition input) {return input.removeAllStackTraceByThrowableType.throwableType;}});

        // Every definition keeps the never-matching default regex unless it is replaced, so each
        // one takes part in the frame pass; only a null regex is skipped.
        Iterable<StackTraceRemoveDefinition> phrasesDefinitions = Iterables.filter(stackTraceRemoveDefinitions,
                new Predicate<StackTraceRemoveDefinition>() {public boolean apply(StackTraceRemoveDefinition input) {return input.removeStackTraceElementByRegex != null;}});
        Iterable<String> phrases = Iterables.transform(phrasesDefinitions ,new Function<StackTraceRemoveDefinition,String>()
        {public String apply(StackTraceRemoveDefinition input){return input.removeStackTraceElementByRegex;}});

        removeStackTraceElementsByClassName(throwable, throwableTypesNames);
        deepRemoveStackTraceElementsByClassName(throwable, deepThrowableTypesNames);
        removeStackTraceElementsByPhrase(throwable, phrases);

        return throwable;
    }

    private static Throwable removeStackTraceElementsByPhrase(Throwable ex, Iterable<String> regexQueries) {
        for (Throwable current = ex; current != null; current = current.getCause()) {
            StackTraceElement[] stack = current.getStackTrace();
            ArrayList<StackTraceElement> newStack = new ArrayList<>();
            for (StackTraceElement s : stack) {
                boolean includeStackTrace = true;
                for(String removablePhrase : regexQueries)
                {
                    // matches() needs the whole frame text to match, e.g.
                    // "com\\.example\\.Foo\\..*" removes frame "com.example.Foo.bar(Foo.java:12)",
                    // while "Foo" alone removes nothing. Patterns are compiled per frame and rule,
                    // and an invalid one throws PatternSyntaxException out of removeStackTrace.
                    if(Pattern.compile(removablePhrase).matcher(s.toString()).matches())
                    {
                        includeStackTrace = false;
                        break;
                    }
                }
                if(includeStackTrace)
                    newStack.add(s) ;
            }
            stack = new StackTraceElement[newStack.size()];
            newStack.toArray(stack);
            current.setStackTrace(stack);
        }
        return ex;
    }

    private static Throwable removeStackTraceElementsByClassName(Throwable ex, Iterable<String> throwableTypes) {
        for (Throwable current = ex; current != null; current = current.getCause() ) {
            for(String className : throwableTypes) {
                // Compares simple names, so "IOException" matches a class with that simple name in
                // any package, but not its subclasses.
                if (current.getClass().getSimpleName().equals(className))
                    current.setStackTrace(new StackTraceElement[0]);
            }
        }

        return ex;
    }

    private static Throwable deepRemoveStackTraceElementsByClassName(Throwable ex, Iterable<String> throwableTypes) {
        for (Throwable current = ex; current != null; current = current.getCause() ) {
            for(String className : throwableTypes) {
                if (current.getClass().getSimpleName().equals(className)) {
                    Throwable innerCurrent = current;
                    // Clears every link below the match and then the last one, whose cause is
                    // null, so the whole tail from the match down ends with empty traces.
                    while (innerCurrent.getCause() != null) {
                        innerCurrent.setStackTrace(new StackTraceElement[0]);
                        innerCurrent = innerCurrent.getCause();
                    }
                    innerCurrent.setStackTrace(new StackTraceElement[0]);
                }
            }
        }

        return ex;
    }

}
