#!/bin/bash
# outside-report.sh: the README's figures: first-commit files in and outside the build, per module,
# and per package for those outside.
cd "$(dirname "$0")/.."
for a in solmevik valderia; do
  echo "- $a: $(find $a/src/main/java -type f | wc -l) in the build, $(find $a/outside -type f | wc -l) in outside/"
done
for a in solmevik valderia; do
  echo; echo "$a/outside, per package:"
  find $a/outside -type f | sed "s#$a/outside/##; s#/[^/]*\$##" |
    awk -F/ '{ p = ($1 == "com") ? $1"."$2"."$3 : $1"."$2; sub(/\.$/, "", p); print p }' |
    sort | uniq -c | sort -k1,1nr -k2 | awk '{ printf "%s %s; ", $2, $1 } END { print "" }'
done
