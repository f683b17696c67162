/*
 * Declares an empty class with no fields or methods.
 */
package com.example.yyq.Bean;

public class TaskEventBus {
}
