/*
 * Declares the single method a component uses to inject an AssignmentsActivity.
 */
package com.zenderel.scanner.presentation.assignments;

public interface AssignmentsActivity_GeneratedInjector {
  void injectAssignmentsActivity(AssignmentsActivity assignmentsActivity);
}
